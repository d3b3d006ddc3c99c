/*
 * Each invocation fetches an open-log handle from ShareTracker's kit service for the share module.
 */
package com.taptap.sdk.share.internal

import com.taptap.sdk.kit.internal.openlog.ITapOpenlog

internal object ShareTrackerLogger: Function0<ITapOpenlog> {
    override fun invoke(): ITapOpenlog {
        return ShareTracker.kitService.obtainOpenlog("TapShare", "4.4.1")
    }
}
