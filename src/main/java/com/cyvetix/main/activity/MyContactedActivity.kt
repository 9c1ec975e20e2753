/*
 * Shows two tabs of records, one fragment each, with titles and tab labels for contacted or
 * browsed items chosen by the "type" intent extra. That same type travels to both fragments in one
 * shared Bundle set as their arguments. TabLayoutMediator labels each tab from its position and
 * the type. attach() runs after the adapter is set, which links tab selection to page swipes.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.widget.TextView

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.R
import com.cyvetix.main.fragment.MyContactedFragment1
import com.cyvetix.main.fragment.MyContactedFragment2

/**
 * @Description 联系过的 / 浏览过的
 */
class MyContactedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_contacted)
        // createFragment fixes tab order: position 0 is the 招工 tab and 1 the 找活 tab.
        val tabLayout = findViewById<TabLayout>(R.id.tlMyContactedWork)
        val viewPager2 = findViewById<ViewPager2>(R.id.vp2MyContactedWork)
        // Null when the extra is missing. Only "1" selects the contacted wording, and any other
        // value, including null, gives the browsed wording.
        val type = intent.getStringExtra("type")
        println(type)
        if(type=="1"){
            findViewById<TextView>(R.id.tvTopTitle).text = "联系过的"
        }else{
            findViewById<TextView>(R.id.tvTopTitle).text = "浏览过的"
        }
        // One Bundle instance serves as arguments for both fragments. It may carry a null type.
        val bundle = Bundle()
        bundle.putString("type",type)
        viewPager2.adapter = object : FragmentStateAdapter(this) {
            // Must stay at 2, since createFragment returns MyContactedFragment2 for every position
            // other than 0.
            override fun getItemCount() = 2

            override fun createFragment(position: Int) = (if (position == 0) MyContactedFragment1() else MyContactedFragment2()).apply { arguments = bundle }
        }
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            if(position==0){
                tab.text = if(type=="1") "我联系的招工" else "我浏览的招工"
            }else{
                tab.text = if(type=="1") "我联系的找活" else "我浏览的找活"
            }
        }.attach()
    }
}
