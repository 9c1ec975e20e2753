/*
 * Adds nothing at startup; onCreate only runs CommonAppContext's own onCreate.
 */
package com.cyvetix.hlhy

import com.cyvetix.common.CommonAppContext

class AppContext: CommonAppContext() {
    override fun onCreate() {
        super.onCreate()
    }
}
