/*
 * Shows ratings in two tabs, the ones the user made and the ones received, in a ViewPager2 linked
 * to a TabLayout. Both fragments get the same pid and isJiaFang arguments from the intent. The
 * starting page comes from the tab extra.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.R
import com.cyvetix.main.fragment.CommentResultFragment1
import com.cyvetix.main.fragment.CommentResultFragment2

class CommentResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_result)
        findViewById<TextView>(R.id.tvTopTitle).text="查看评价"
        val pid = intent.getIntExtra("pid", 0)
        val isJiaFang = intent.getBooleanExtra("isJiaFang", false)
        val tabL = findViewById<TabLayout>(R.id.tlMyCompetedWork)
        val vp2 = findViewById<ViewPager2>(R.id.vp2MyCompetedWork)
        // FragmentStateAdapter creates pages on demand and may recreate them, so inputs are passed
        // as arguments, which survive recreation.
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): BaseFragment {
                // Position 0 yields CommentResultFragment1 and any other position yields
                // CommentResultFragment2. Only 0 and 1 occur, since the count is 2.
                if (position == 0) {
                    val fragment1 = CommentResultFragment1()
                    fragment1.arguments = Bundle().apply {
                        putInt("pid", pid)
                        putBoolean("isJiaFang", isJiaFang)
                    }
                    return fragment1
                }
                val fragment2 = CommentResultFragment2()
                fragment2.arguments = Bundle().apply {
                    putInt("pid", pid)
                    putBoolean("isJiaFang", isJiaFang)
                }
                return fragment2
            }

        }
        vp2.adapter = adapter
        //根据intent来定
        var tab = intent.getIntExtra("tab", 0)
        // This is set before attach, so the mediator selects the matching tab. For example, tab =
        // 1 opens on the received ratings.
        vp2.setCurrentItem(tab)
        // The lambda's tab parameter shadows the outer tab variable. Position 0 is labelled as
        // ratings made, and any other position as ratings received.
        TabLayoutMediator(tabL, vp2) { tab: TabLayout.Tab, position: Int ->
            if (position == 0) {
                tab.text = "我做出的评价"
            } else {
                tab.text = "我收到的评价"
            }
        }.attach()
    }
}
