/*
 * Shows a two-tab favorites screen where only the first page receives the caller's "type" extra.
 * The extra is copied once into a Bundle and handed to each first-page fragment as its arguments.
 * TabLayoutMediator names the tabs by position, matching the adapter's order.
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
import com.cyvetix.main.fragment.MyFavoritesWorkFragment1
import com.cyvetix.main.fragment.MyFavoritesWorkFragment2

class MyFavoritesWorkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_favorites_work)
        findViewById<TextView>(R.id.tvTopTitle).text = "我的收藏"

        val tabMyFavorites = findViewById<TabLayout>(R.id.tlMyFavoritesWork)
        val vp2MyFavoritesWork = findViewById<ViewPager2>(R.id.vp2MyFavoritesWork)

        // This is null when the launching Intent has no "type" extra, and that null is stored in
        // the bundle unchanged.
        val type = intent.getStringExtra("type")
        val bundle = Bundle()
        bundle.putString("type",type)


        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): BaseFragment {
                // The same Bundle instance goes to every first-page fragment the adapter creates,
                // for example when that page is recreated. The second page gets no arguments at
                // all.
                return if (position == 0) MyFavoritesWorkFragment1().apply { arguments = bundle } else MyFavoritesWorkFragment2()
            }
        }

        vp2MyFavoritesWork.adapter = adapter
        TabLayoutMediator(tabMyFavorites,vp2MyFavoritesWork){tab, position ->
            if (position == 0){
                tab.text = "我收藏的招工"
            }else{
                tab.text = "我收藏的劳务"
            }
        }.attach()

    }




}
