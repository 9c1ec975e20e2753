/*
 * Shows a titled screen with three tabbed fragment pages and opens it on a page chosen by intent
 * extras. onCreate reads the "btype" extra, installs the adapter and the tab mediator, and only
 * then moves to a page, since setCurrentItem depends on the adapter being in place.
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
import com.cyvetix.main.fragment.MyWhoGetWorkFragment1
import com.cyvetix.main.fragment.MyWhoGetWorkFragment2
import com.cyvetix.main.fragment.MyWhoGetWorkFragment3

class MyWhoGetWorkActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_who_get_work)
        findViewById<TextView>(R.id.tvTopTitle).text="谁接了我的项目"
        var flag=  intent.getStringExtra("btype")
        val tlMyWhoGetWork=findViewById<TabLayout>(R.id.tlMyWhoGetWork)
        val vp2MyWhoGetWork=findViewById<ViewPager2>(R.id.vp2MyWhoGetWork)
        vp2MyWhoGetWork.adapter=object :FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return  3
            }

            override fun createFragment(position: Int): BaseFragment {
                return when(position){
                    0 -> MyWhoGetWorkFragment1()
                    1 -> MyWhoGetWorkFragment2()
                    else -> MyWhoGetWorkFragment3()
                }
            }

        }
        // Labels follow the same position order as createFragment, so each tab names the fragment
        // shown under it.
        TabLayoutMediator(tlMyWhoGetWork,vp2MyWhoGetWork){tab, position ->
            when(position){
                0 -> tab.text="待确认"
                1 -> tab.text="已确认"
                else -> tab.text="已付款"
            }
        }.attach()
        // A "btype" of "1" opens page 1 and "2" opens page 2; any other value, or a missing extra
        // (null), leaves the pager on page 0.
        if(flag=="1"){
            vp2MyWhoGetWork.setCurrentItem(1)
        }
        if(flag=="2"){
            vp2MyWhoGetWork.setCurrentItem(2)
        }
        // Checked last, so it overrides btype: with btype "2" and currentItem 1, the pager ends on
        // page 1. Any other currentItem value, including the default 0, keeps the page btype
        // chose.
        if(intent.getIntExtra("currentItem",0)==1){
            vp2MyWhoGetWork.setCurrentItem(1)
        }
    }
}
