/*
 * Scans a QR code with the camera and returns the text to the caller. Preview and recognition run
 * between onStart and onStop. The first successful scan vibrates, stops the camera and finishes
 * with result code 666, with the text in the "qrcode" extra.
 */
package com.cyvetix.main

import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

class BarcodeActivity : AppCompatActivity(), QRCodeView.Delegate
{
    private lateinit var mZXingView: ZXingView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode)
        mZXingView = this.findViewById(R.id.zxingview)
        mZXingView.setDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    override fun onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop()
    }

    override fun onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy()
    }

    private fun vibrate() {
        val vibrator:Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200);
    }

    // Callers must check for result code 666, not RESULT_OK; a null result is passed on as is.
    override fun onScanQRCodeSuccess(result:String?) {
        vibrate();
        mZXingView.stopCamera()
        var intent:Intent = Intent()
        intent.putExtra("qrcode", result)
        this.setResult(666, intent)
        this.finish()
    }

    // Adds the dim-light hint to the tip at most once. It removes the hint by cutting the tip at
    // the hint's first index, which also drops any text after it. For example, a tip "A" becomes
    // "A" plus the hint when dark, and returns to "A" when bright.
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        var tipText = mZXingView.getScanBoxView().getTipText();
        var ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    // Only logs; the activity stays open with no result set.
    override fun onScanQRCodeOpenCameraError() {
        Log.e("BarcodeActivity", "打开相机出错")
    }

}
