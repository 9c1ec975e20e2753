package com.cyvetix.main.custom

/**
 * Page events of [ViewPagerLayoutManager].
 */
interface OnViewPagerListener {
    /** 首次布局完成 */
    fun onInitComplete()

    /** 离开的页面 */
    fun onPageRelease(isNext: Boolean, position: Int)

    /** 停下来显示的页面 */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
