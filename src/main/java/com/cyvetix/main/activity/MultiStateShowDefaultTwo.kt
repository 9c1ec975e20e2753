/*
 * Supplies another no-op state callback that behaves the same as MultiStateShowDefaultOne.
 */
package com.cyvetix.main.activity

import com.zy.multistatepage.MultiState

/**
 * MultiStateShowDefaultTwo：空实现状态回调
 *
 * 用于显示状态时无需额外处理的场景。
 */
object MultiStateShowDefaultTwo : (MultiState) -> Unit {
    override fun invoke(multiState: MultiState) {

    }
}
