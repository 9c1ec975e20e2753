/*
 * Shows a three-page tabbed screen: a ViewPager2 is filled by an inline FragmentStateAdapter, and
 * TabLayoutMediator keeps the TabLayout in step with it. The adapter builds a new fragment for
 * each position, and the mediator labels each tab by the same index, so both when blocks must list
 * pages in the same order.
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
import com.cyvetix.main.fragment.MyFavoritesBlogFragment1
import com.cyvetix.main.fragment.MyFavoritesBlogFragment2
import com.cyvetix.main.fragment.MyFavoritesBlogFragment3

class MyFavoritesBlogActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_favorites_blog)
        findViewById<TextView>(R.id.tvTopTitle).text = "我收藏的帖子"


        val tl = findViewById<TabLayout>(R.id.MyFavoritesBlog)
        val vp2 = findViewById<ViewPager2>(R.id.vp2MyBlog)


        val adapter = object : FragmentStateAdapter(this) {
            // Fixed at three, so positions are 0, 1 and 2; index 2 reaches the else branch and
            // gets the third fragment.
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): BaseFragment {
                return when(position){
                    0 -> MyFavoritesBlogFragment1()
                    1 -> MyFavoritesBlogFragment2()
                    else -> MyFavoritesBlogFragment3()
                }
            }
        }


        // The adapter is set before attach(), because TabLayoutMediator reads the pager's adapter
        // to build its tabs and fails if there is none.
        vp2.adapter = adapter
        TabLayoutMediator(tl,vp2){tab, position ->
            tab.text = when(position){
                0 -> "全职招聘"
                1 -> "打工日记"
                else -> "职场经验"
            }
        }.attach()
    }

}
