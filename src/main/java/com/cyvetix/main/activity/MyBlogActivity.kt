/*
 * Shows the user's posts in three swipeable tabs. A ViewPager2 backed by a FragmentStateAdapter
 * creates one fragment per page, and a TabLayoutMediator labels the tabs. Both `when` blocks map
 * position 0, position 1 and any other position to the same three categories, so they must stay in
 * the same order.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.widget.TextView
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.R
import com.cyvetix.main.fragment.MyBlogFragment1
import com.cyvetix.main.fragment.MyBlogFragment2
import com.cyvetix.main.fragment.MyBlogFragment3
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * 我的帖子
 */
class MyBlogActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_blog)

        findViewById<TextView>(R.id.tvTopTitle).text = "我的帖子"

        val tl = findViewById<TabLayout>(R.id.tlMyBlog)
        val vp2 = findViewById<ViewPager2>(R.id.vp2MyBlog)

        vp2.adapter = object :FragmentStateAdapter(this){

            // This count must match the branches in createFragment and the tab labels below,
            // otherwise pages and titles fall out of step.
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): BaseFragment {
                return when (position) {
                    0 -> MyBlogFragment1()
                    1 -> MyBlogFragment2()
                    else -> MyBlogFragment3()
                }

            }
        }

        // The adapter has to be set before attach(), because the mediator reads the pager's
        // adapter to build one tab per page.
        TabLayoutMediator(tl,vp2){ tab, position ->
            when(position){
                0 ->{ tab.text = "全职招聘"}
                1 ->{ tab.text = "打工日记"}
                else ->{ tab.text = "职场经验"}
            }

        }.attach()


    }
}
