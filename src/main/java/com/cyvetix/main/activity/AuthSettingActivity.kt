/*
 * Shows whether five permissions are currently granted and sends the user to the system permission
 * page from any row. Each label is set once in onCreate from an XXPermissions.isGranted check:
 * "已开启>" when granted and "去设置>" otherwise. The labels therefore reflect the state when the
 * activity was created. All five click handlers make the same call, which opens the app's
 * permission settings rather than requesting any single permission.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.widget.TextView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.R

class AuthSettingActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_setting)
        val tvAuthPosition = findViewById<TextView>(R.id.tvAuthPosition)
        val tvAuthCamera = findViewById<TextView>(R.id.tvAuthCamera)
        val tvAuthMicrophone = findViewById<TextView>(R.id.tvAuthMicrophone)
        val tvAuthEquipment = findViewById<TextView>(R.id.tvAuthEquipment)
        val tvAuthAlbum = findViewById<TextView>(R.id.tvAuthAlbum)
        if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
            tvAuthPosition.text = "已开启>"
        } else {
            tvAuthPosition.text = "去设置>"
        }

        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            tvAuthCamera.text = "已开启>"
        } else {
            tvAuthCamera.text = "去设置>"
        }

        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            tvAuthMicrophone.text = "已开启>"
        } else {
            tvAuthMicrophone.text = "去设置>"
        }

        // The tvAuthEquipment row reflects the CALL_PHONE permission.
        if (XXPermissions.isGranted(this, Permission.CALL_PHONE)) {
            tvAuthEquipment.text = "已开启>"
        } else {
            tvAuthEquipment.text = "去设置>"
        }

        // Storage is checked through the Permission.Group.STORAGE array rather than through a
        // single permission.
        if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            tvAuthAlbum.text = "已开启>"
        } else {
            tvAuthAlbum.text = "去设置>"
        }


        // The row tapped does not change the destination; every row opens the same settings page.
        tvAuthPosition.setOnClickListener {
                XXPermissions.startPermissionActivity(mContext)
        }
        tvAuthCamera.setOnClickListener {
                XXPermissions.startPermissionActivity(mContext)
        }
        tvAuthMicrophone.setOnClickListener {
                XXPermissions.startPermissionActivity(mContext)
        }
        tvAuthEquipment.setOnClickListener {
                XXPermissions.startPermissionActivity(mContext)
        }
        tvAuthAlbum.setOnClickListener {
                XXPermissions.startPermissionActivity(mContext)
        }
    }


}
