// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: a FrameLayout that shows its content or one state view.
package com.zy.multistatepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zy.multistatepage.state.SuccessState

/**
 * Holds the original content view and at most one state view. Showing [SuccessState] removes the state view
 * and shows the content; any other state hides the content (INVISIBLE, so the size is kept) and shows the
 * state's view. State instances and their views are created once per class (no-argument constructor) and reused.
 * The listener given with a show is remembered per state class; `notifyOtherStates = true` without a listener
 * runs the one remembered for that class again.
 */
class MultiStateContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The wrapped content (null until [setContentView]). */
    var contentView: View? = null
        private set

    /** The state shown last (null before the first show). */
    var currentState: MultiState? = null
        private set

    private var stateView: View? = null
    private val states = HashMap<Class<*>, MultiState>()
    private val stateViews = HashMap<Class<*>, View>()
    private val listeners = HashMap<Class<*>, (MultiState) -> Unit>()

    /** Makes [view] the content (replacing an earlier one). */
    fun setContentView(view: View) {
        contentView?.let { removeView(it) }
        contentView = view
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    inline fun <reified T : MultiState> show(notifyOtherStates: Boolean = false, noinline onNotifyListener: ((T) -> Unit)? = null) =
        show(T::class.java, notifyOtherStates, onNotifyListener)

    @JvmOverloads
    fun <T : MultiState> show(clazz: Class<T>, notifyOtherStates: Boolean = false, onNotifyListener: ((T) -> Unit)? = null) {
        @Suppress("UNCHECKED_CAST")
        val state = states.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() } as T
        display(clazz, state)
        if (onNotifyListener != null) {
            @Suppress("UNCHECKED_CAST")
            listeners[clazz] = onNotifyListener as (MultiState) -> Unit
            onNotifyListener(state)
        } else if (notifyOtherStates) {
            listeners[clazz]?.invoke(state)
        }
    }

    fun <T : MultiState> show(clazz: Class<T>, notifyOtherStates: Boolean, listener: OnNotifyListener) =
        show(clazz, notifyOtherStates) { state: T -> listener.onNotify(state) }

    private fun display(clazz: Class<*>, state: MultiState) {
        currentState = state
        stateView?.let { removeView(it) }
        stateView = null
        if (state is SuccessState) {
            contentView?.visibility = View.VISIBLE
            return
        }
        val view = stateViews[clazz] ?: state.onCreateMultiStateView(context, LayoutInflater.from(context), this).also {
            stateViews[clazz] = it
            state.onMultiStateViewCreate(it)
        }
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        contentView?.visibility = View.INVISIBLE
        val lp = view.layoutParams as? LayoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(view, lp)
        stateView = view
    }
}
