/*
 * Wraps a Kotlin function as an OnNotifyListener and forwards each onNotify call to it. It also
 * exposes the function as its delegate, so two adapters around the same function compare equal and
 * hash alike.
 */
package com.cyvetix.main.activity

import com.zy.multistatepage.MultiState
import com.zy.multistatepage.OnNotifyListener

import kotlin.jvm.internal.FunctionAdapter

/**
 * MultiStateNotifyAdapter：状态通知适配器
 *
 * 将 Kotlin 函数类型转换为 OnNotifyListener 接口实现，用于状态通知监听。
 *
 * @property function 状态通知时执行的函数，接收 MultiState 参数
 */
class MultiStateNotifyAdapter(private val function: (MultiState) -> Unit) : OnNotifyListener,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * 状态通知时回调，执行函数
     *
     * @param multiState 当前状态
     */
    override fun onNotify(multiState: MultiState) {
        function.invoke(multiState)
    }

    /** 比较两个适配器是否指向同一函数 */
    override fun equals(other: Any?): Boolean {
        // Equality checks only the wrapped function, so any FunctionAdapter listener whose
        // delegate equals this function matches.
        return other is OnNotifyListener && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
