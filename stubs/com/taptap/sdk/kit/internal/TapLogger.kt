// Stand-in for the store SDK's kit, which can't be had here.
package com.taptap.sdk.kit.internal

import android.util.Log

object TapLogger {
    fun loge(tag: String, message: String? = null, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
