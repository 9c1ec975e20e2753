/*
 * Zero-argument action whose invoke has no effect.
 */
package com.cyvetix.main.activity

/**
 * 时间区
 **/
object TimeIntervalAction : (()->Unit) {

    override fun invoke() {

    }

}
