/*
 * Builds the message tab: a title and two rows. One row opens the system notices; the other opens
 * the contact log with the "type" extra set to "1".
 */
package com.cyvetix.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.activity.MyContactedActivity
import com.cyvetix.main.activity.SystemNoticeActivity
import com.cyvetix.main.databinding.FragmentMessageBinding

/**
 * 消息：系统通知、联系记录.
 */
class MessageFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMessageBinding.inflate(inflater, container, false)
        binding.tvTopTitle.text = "消息"
        binding.llSystemNotice.setOnClickListener {
            // Each row opens its screen only when loginCheck(true) returns a non-empty value;
            // otherwise the click does nothing here.
            if (loginCheck(true).isNotEmpty()) startActivity(Intent(context, SystemNoticeActivity::class.java))
        }
        binding.llContactLog.setOnClickListener {
            if (loginCheck(true).isNotEmpty()) {
                startActivity(Intent(context, MyContactedActivity::class.java).putExtra("type", "1"))
            }
        }
        return binding.root
    }
}
