package com.taptap.sdk.share.internal

import com.taptap.sdk.kit.internal.service.TapKitService

/** Logs the share module's events to its openlog. */
internal object ShareTracker {
    val kitService = TapKitService

    fun logShare(resultCode: Int) {
        ShareTrackerLogger().logEvent("share", mapOf("result_code" to resultCode.toString()))
    }
}
