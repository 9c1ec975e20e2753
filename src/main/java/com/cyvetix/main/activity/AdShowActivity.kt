/*
 * Plays a full-screen startup video, then routes the user to the next screen. onCreate hides the
 * system bars and installs a listener on the TextureView. Only when that surface becomes available
 * is one of four raw clips picked at random, played into it and sized to the view. When playback
 * completes, the "first_anim" flag is saved and checkRoleStatus opens the next screen and finishes
 * this one. mPlayer is first assigned inside the surface callback, so the destroyed callback,
 * which releases it, relies on that order. Page transitions are suppressed throughout and the back
 * key does nothing.
 */
package com.cyvetix.main.activity

import android.animation.ObjectAnimator
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.view.WindowCompat

import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.R

import java.util.Random

class AdShowActivity :BaseActivity(){

    /**
     * Assigned only in onSurfaceTextureAvailable and released in onSurfaceTextureDestroyed.
     */
    private lateinit var mPlayer: MediaPlayer
    private lateinit var objectAnimation: ObjectAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0,0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_show)
        fullScreen()
        startFirstAnim()

    }

    private fun checkRoleStatus(){
        // 判断用户状态跳转：未选择身份时跳转选择身份页面，否则按入驻类型跳转
        var roleStatus = SpUtil.getInstance().getInt("user_role",-1)
        // -1 is the default returned when no "user_role" has been stored. Every branch finishes
        // this activity, so the splash is not left on the back stack.
        if ( roleStatus == -1){
            SelectRoleActivity.start(this)
            finish()
        }else{
            if(SpUtil.getInstance().getInt("settle_type", 0) == 3){
                BlogListActivity.start(this)
            }else{
                MainActivity.start(this)
            }
            finish()

        }
    }

    private fun fullScreen(){
        // API 30 and later use the WindowInsetsController, and short-edges cutout mode lets the
        // video draw into a display cutout; older releases fall back to FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.hide(WindowInsets.Type.ime());
            window.insetsController?.systemBarsBehavior =
                android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    private fun startFirstAnim() {
        findViewById<TextureView>(R.id.video_show).isOpaque = true
        findViewById<TextureView>(R.id.video_show).surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                val anims = listOf(R.raw.app_start_anim1, R.raw.app_start_anim2, R.raw.app_start_anim3, R.raw.app_start_anim4)
                val random = Random()
                // nextInt(size) yields 0 to 3, so each of the four clips is equally likely.
                val anim = anims[random.nextInt(anims.size)]

                mPlayer = MediaPlayer.create(this@AdShowActivity, anim)
                mPlayer.setSurface(Surface(surface))
                changeVideoSize()
                // create() returns a prepared player, so a prepared listener set now would never fire.
                mPlayer.start()
                mPlayer.setOnCompletionListener {
                    SpUtil.getInstance().setBool("first_anim",true)
                    checkRoleStatus()
                }
            }
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                mPlayer.release()
                // Returning true tells the TextureView to release the SurfaceTexture itself once
                // the player has been freed.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    fun finishPage() {
        val decorView = window.decorView
        decorView.postDelayed({ finish() }, 1000)
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0,0)
    }

    private fun changeVideoSize() {
        val height = findViewById<TextureView>(R.id.video_show).height
        val width = findViewById<TextureView>(R.id.video_show).width

        //根据视频的属性调整预览图的大小
        var leftRight = (width - (1080 * (height.toFloat() / 1920.toFloat())).toInt()) / 2
        // leftRight is half the width left over once a 1080x1920 frame is scaled to the view
        // height, applied as equal side margins; for example, a 1440x1920 view gives (1440 - 1080)
        // / 2 = 180 px per side.
        val params = FrameLayout.LayoutParams(-1, -1)
        params.setMargins(leftRight, 0, leftRight, 0)

        findViewById<TextureView>(R.id.video_show).layoutParams = params


    }

    private fun setMainActivityAlpha() {

    }

    override fun onBackPressed() {
        // 屏蔽返回键
    }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // Ignores the requested animations and always passes 0,0, so every call here, including
        // those in onCreate and onPause, disables the transition.
        super.overridePendingTransition(0, 0);
    }
}
