// Stand-in for the store SDK's review page, which can't be had here.
package com.taptap.sdk.review

import android.content.Intent
import android.net.Uri
import com.taptap.sdk.core.TapTapSdk

object TapTapReview {
    /** Opens the game's review page, found by its client id, in the store app. */
    @JvmStatic
    fun openReview() {
        val uri = Uri.parse("taptap://review?client_id=" + TapTapSdk.options!!.clientId)
        TapTapSdk.context!!.startActivity(
            Intent(Intent.ACTION_VIEW, uri).setPackage("com.taptap").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
