/*
 * Shows fulfillment records in two tabs, one for hiring records and one for job-seeking records.
 * It uses a ViewPager2 with a two-page FragmentStateAdapter and a TabLayoutMediator for the
 * labels. The optional "tab" intent extra chooses which page opens first.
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
import com.cyvetix.main.fragment.MyCompletedWorkFragment1
import com.cyvetix.main.fragment.MyCompletedWorkFragment2

/**
 * 履约成功
 */
class MyCompletedWorkActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_completed_work)



        findViewById<TextView>(R.id.tvTopTitle).text = "履约成功"

        val tl = findViewById<TabLayout>(R.id.tlMyCompetedWork)
        val vp2 = findViewById<ViewPager2>(R.id.vp2MyCompetedWork)
        vp2.adapter = object : FragmentStateAdapter(this){

            override fun createFragment(position: Int): BaseFragment {
                // Position 0 is the hiring list, and any other position falls through to the
                // job-seeking list.
                return if(position == 0){
                    MyCompletedWorkFragment1()
                }else {
                    MyCompletedWorkFragment2()
                }
            }

            override fun getItemCount(): Int {
                return 2
            }

        }

        // The extra defaults to 0 when absent, and passing tab=1 opens the job-seeking list.
        // ViewPager2 clamps out-of-range values to 0..1. attach() then selects the tab that
        // matches the pager's current page.
        vp2.setCurrentItem(intent.getIntExtra("tab",0))

        TabLayoutMediator(tl,vp2){ tab, position ->
            if (position == 0){
                tab.text = "招工履约记录"
            }else{
                tab.text = "找活履约记录"
            }
        }.attach()
    }
}
