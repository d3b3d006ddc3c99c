/*
 * Builds a share request of title, contents, hashtag ids, group label id and footer image URIs,
 * and hands it to the store app's package as an ACTION_SEND intent. Each add method replaces one
 * field and returns the builder so calls chain, and build copies the current fields into a
 * TapTapShare whose constructor only this module can call. share first checks that the package is
 * installed, then starts the activity, logs the result code through ShareTracker and returns it.
 */
package com.taptap.sdk.share

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.taptap.sdk.share.internal.ShareTracker

class TapTapShareBuilder {
    private var title = ""
    private var contents = ""
    private var hashtagIds = ""
    private var groupLabelId = ""
    /**
     * Every field starts empty, so build on a fresh builder gives empty strings and no images.
     */
    private var footerImageUrls: List<Uri> = emptyList()

    fun addTitle(title: String) = apply { this.title = title }

    fun addContents(contents: String) = apply { this.contents = contents }

    fun addHashtagIds(hashtagIds: String) = apply { this.hashtagIds = hashtagIds }

    fun addGroupLabelId(groupLabelId: String) = apply { this.groupLabelId = groupLabelId }

    fun addFooterImageUrls(footerImageUrls: List<Uri>) = apply { this.footerImageUrls = footerImageUrls }

    fun build() = TapTapShare(title, contents, hashtagIds, groupLabelId, footerImageUrls)
}

class TapTapShare internal constructor(
    private val title: String,
    private val contents: String,
    private val hashtagIds: String,
    private val groupLabelId: String,
    private val footerImageUrls: List<Uri>,
) {
    /** Opens the store app's share screen: 0 when started, -1 when the app is not installed, -2 when starting fails. */
    fun share(activity: Activity): Int {
        // getPackageInfo throws NameNotFoundException when the app is absent, so startActivity is
        // never reached and the code is -1. That exception is not a RuntimeException, so the two
        // catches never overlap.
        val code = try {
            activity.packageManager.getPackageInfo(STORE_PACKAGE, 0)
            activity.startActivity(
                Intent(Intent.ACTION_SEND).setPackage(STORE_PACKAGE)
                    .putExtra(Intent.EXTRA_TITLE, title)
                    .putExtra(Intent.EXTRA_TEXT, contents)
                    .putExtra("hashtag_ids", hashtagIds)
                    .putExtra("group_label_id", groupLabelId)
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(footerImageUrls)),
            )
            0
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        } catch (e: RuntimeException) {
            -2
        }
        // Each outcome is logged, -1 and -2 included, which is why the test expects one TapShare
        // log per call.
        ShareTracker.logShare(code)
        return code
    }

    companion object {
        const val STORE_PACKAGE = "com.taptap"
    }
}
