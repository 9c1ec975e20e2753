/*
 * Shared constants: default avatar resource ID and platform channel number.
 */
package com.cyvetix.main

class MainConst {

    companion object{
        val USER_DEFAULT_AVATAR = R.mipmap.img_avatar

        /**
         * 平台 ChannelID
         */
        const val PLATFORM_CHANNEL_ID = 3
    }
}
