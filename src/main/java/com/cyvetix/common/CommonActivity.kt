package com.cyvetix.common

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xuexiang.xutil.display.BarUtils

/**
 * 基础页面Activity
 */
open class CommonActivity:AppCompatActivity() {
    /**
     * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    open lateinit var mContext: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
    }

    /**
     * 设置目前状态栏的透明度
     * @param alpha 透明度的取值范围0-255 0透明 255不透明 如果<0则不使用透明栏改用纯色栏
     */
    protected open fun setStatusBar(alpha: Int) {
        // A negative alpha hides the status bar instead of tinting it.
        if (alpha >= 0) {
            //设置状态栏透明样式
            BarUtils.setStatusBarVisibility(this, true)
            //设置状态栏透明度
            BarUtils.setStatusBarAlpha(this, alpha)
        } else {
            BarUtils.setStatusBarVisibility(this, false)
        }
    }

    /**
     * 是否修改状态栏为白色
     * @return Boolean
     */
    protected open fun isStatusBarWhite():Boolean{
        return false;
    }

    /**
     * 设置页面标题
     * @param title
     */
    open fun setTitle(title:String) {
        val ivTopTitle = findViewById<TextView>(R.id.tvTopTitle);
        // Layouts without tvTopTitle leave the title unchanged.
        if (ivTopTitle!=null){
            ivTopTitle.text = title;
        }
    }
    
    /**
     * 标题栏返回按钮
     * @param v View
     */
    open fun backClick(v:View) {
        // finish() closes the page even if a subclass overrides onBackPressed without finishing.
        onBackPressed()
        finish()
    }

    /**
     * 标题栏回到主页按钮
     * @param v View
     */
    open fun homeClick(v: View) {
    }

    /**
     * 分享按钮分享
     * @param v View
     */
    open fun shareClick(v: View) {
    }

}
