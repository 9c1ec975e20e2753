/*
 * Shows a titled screen with three tabbed pages, each a separate fragment, and keeps a TabLayout
 * and a ViewPager2 in step. The adapter builds the fragment for each position and the mediator
 * labels the tab at the same position, so both when blocks must map positions in the same order.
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
import com.cyvetix.main.fragment.MySelfWorkFragment1
import com.cyvetix.main.fragment.MySelfWorkFragment2
import com.cyvetix.main.fragment.MySelfWorkFragment3

class MySelfWorkActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_self_work)
        findViewById<TextView>(R.id.tvTopTitle).text="我的招工"
        val tlMyContactedWork=findViewById<TabLayout>(R.id.tlMyContactedWork)
        val vp2MyContactedWork=findViewById<ViewPager2>(R.id.vp2MyContactedWork)
        // Three pages. Any position other than 0 or 1 returns a MySelfWorkFragment3, so getItemCount
        // must stay 3 for every page to be distinct.
        vp2MyContactedWork.adapter=object :FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return 3
            }

            // FragmentStateAdapter calls this only when a page is needed and may call it again
            // after dropping a page, so each call returns a fresh instance.
            override fun createFragment(position: Int): BaseFragment {
                return when(position){
                    0 -> MySelfWorkFragment1()
                    1 -> MySelfWorkFragment2()
                    else -> MySelfWorkFragment3()
                }
            }

        }
        // The adapter must already be set here, because attach() throws if the ViewPager2 has
        // none; position 2 gets the third label and MySelfWorkFragment3.
        TabLayoutMediator(tlMyContactedWork, vp2MyContactedWork){ tab, position ->
            when(position){
                0 -> tab.text="未接单"
                1 -> tab.text="已接单"
                else -> tab.text="已过期"
            }
        }.attach()
    }
}
