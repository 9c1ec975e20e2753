/*
 * Asks a worker how they are settled and moves on. Each of the four buttons writes a settle_type
 * code to local preferences, reports a settlement_type through editData, starts the next screen
 * and finishes, so Back does not return here. Hour, day and project lead to MainActivity, and
 * month leads to BlogListActivity.
 */
package com.cyvetix.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.databinding.ActivitySelectSettleTypeBinding

class SelectSettleTypeActivity:BaseActivity() {

    private lateinit var binding: ActivitySelectSettleTypeBinding

    companion object{
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectSettleTypeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectSettleTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    fun initView() {
        binding.btnHour.setOnClickListener {
            // Local codes are hour 1, day 0, project 2 and month 3; SelectRoleActivity reads a
            // missing value (-1) as not chosen yet.
            SpUtil.getInstance().setInt("settle_type", 1)
            editData(mutableMapOf("settlement_type" to 1))
            MainActivity.start(this)
            finish()
        }
        binding.btnDay.setOnClickListener {
            SpUtil.getInstance().setInt("settle_type", 0)
            editData(mutableMapOf("settlement_type" to 0))
            MainActivity.start(this)
            finish()
        }
        binding.btnProject.setOnClickListener {
            SpUtil.getInstance().setInt("settle_type", 2)
            editData(mutableMapOf("settlement_type" to 2))
            MainActivity.start(this)
            finish()
        }
        binding.btnMonth.setOnClickListener {
            SpUtil.getInstance().setInt("settle_type", 3)
            editData(mutableMapOf("settlement_type" to 0))
            BlogListActivity.start(this)
            finish()
        }
    }

    /**
     * Skipped entirely when no token is stored; the response is ignored, so the local settle_type
     * is kept even if the request fails.
     */
    private fun editData(params: Map<String, Any>) {
        // 未登录
        if (SpUtil.getInstance().getString("token").isNullOrEmpty()){
            return
        }
        MainHttp.resumeEdit(params, object : HttpCallback(){
            override fun onResponse(code: Int, message: String?, data: String?) {

            }
        })
    }
}
