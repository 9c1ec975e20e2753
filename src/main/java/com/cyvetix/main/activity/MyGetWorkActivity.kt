/*
 * Shows three tabs of taken-on projects and can open on a tab chosen by the caller. The caller
 * passes an int "tab" extra. Once the adapter is set, the pager jumps to that index, and
 * TabLayoutMediator then builds the tab labels from the pager's positions.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.R
import com.cyvetix.main.fragment.MyGetWorkFragment1
import com.cyvetix.main.fragment.MyGetWorkFragment2
import com.cyvetix.main.fragment.MyGetWorkFragment3

class MyGetWorkActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_get_work)
        findViewById<TextView>(R.id.tvTopTitle).text = "我承接的项目"
        val tablayout = findViewById<TabLayout>(R.id.tlMyGetWork)
        val vp = findViewById<ViewPager2>(R.id.vp2MyGetWork)
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): BaseFragment {
                // Positions stay within 0..2 because of getItemCount. Index 2, like any other
                // index, falls to the third fragment.
                return when(position){
                    0 -> MyGetWorkFragment1()
                    1 -> MyGetWorkFragment2()
                    else -> MyGetWorkFragment3()
                }
            }
        }
        //根据Intent请求跳转指定页面
        vp.adapter = adapter
        // The index defaults to 0 when the extra is missing. ViewPager2 clamps it to 0..2 for this
        // adapter, so a value of 5 opens the third page. The call comes after the adapter is set
        // because it would have no effect while the pager has no adapter.
        vp.setCurrentItem(intent.getIntExtra("tab",0))
        TabLayoutMediator(tablayout,vp){tab, position ->
            tab.text = when(position){
                0 -> "待确认"
                1 -> "已确认"
                else -> "已付款"
            }
        }.attach()
    }

}
