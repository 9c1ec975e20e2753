/*
 * Holds relative request paths, and LauncherHttp builds its calls from these paths.
 */
package com.cyvetix.hlhy

class LauncherAPI {
    companion object {
        const val BLOG_ADD = "/BlogAdd"
        const val TEST = "/test"
        const val USER_LOGIN = "/UserLogin"
    }
}
