// Stand-in for MultiStatePage (com.zy.multistatepage), which no registry serves: binds a view into a MultiStateContainer.
package com.zy.multistatepage

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

/**
 * Wraps this view in a [MultiStateContainer]. With a parent, the container takes the view's place (same index
 * and LayoutParams; in a RelativeLayout, siblings' rules that pointed at the view are moved to the container).
 * Without one, the container simply wraps it (e.g. as a fragment's root view). Calling it again returns the
 * same container.
 */
fun View.bindMultiState(): MultiStateContainer {
    (parent as? MultiStateContainer)?.let { if (it.contentView === this) return it }
    val container = MultiStateContainer(context)
    val parent = parent as? ViewGroup
    if (parent == null) {
        container.setContentView(this)
        return container
    }
    val index = parent.indexOfChild(this)
    val lp = layoutParams
    parent.removeViewAt(index)
    container.setContentView(this)
    parent.addView(container, index, lp)
    if (parent is RelativeLayout && id != View.NO_ID) {
        container.id = View.generateViewId()
        for (i in 0 until parent.childCount) {
            val p = parent.getChildAt(i).layoutParams as? RelativeLayout.LayoutParams ?: continue
            val rules = p.rules.clone()
            for (r in rules.indices) if (rules[r] == id) p.addRule(r, container.id)
        }
    }
    return container
}

/** Top-level form of [MultiStateContainer.show] (the member wins wherever both are visible). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <reified T : MultiState> MultiStateContainer.show(notifyOtherStates: Boolean = false, noinline onNotifyListener: ((T) -> Unit)? = null) =
    show(T::class.java, notifyOtherStates, onNotifyListener)
