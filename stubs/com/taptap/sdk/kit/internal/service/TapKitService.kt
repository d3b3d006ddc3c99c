// Stand-in for the store SDK's kit, which can't be had here.
package com.taptap.sdk.kit.internal.service

import android.util.Log
import com.taptap.sdk.kit.internal.openlog.ITapOpenlog

/** The kit's services to modules. */
object TapKitService {
    /** The openlog of a module; the log server is stood in for by android.util.Log under the module's name. */
    fun obtainOpenlog(module: String, version: String): ITapOpenlog = object : ITapOpenlog {
        override fun logEvent(action: String, properties: Map<String, String>) {
            Log.i(module, "$version $action $properties")
        }
    }
}
