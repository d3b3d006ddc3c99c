package com.taptap.sdk.update.internal

import android.content.Context

/** The update module's state, set when the core starts the module. */
internal object TapUpdateInternal {
    var context: Context? = null
    var clientId: String? = null
    var clientToken: String? = null
    var regionType = 0

    fun init(context: Context, clientId: String, clientToken: String, regionType: Int) {
        this.context = context.applicationContext
        this.clientId = clientId
        this.clientToken = clientToken
        this.regionType = regionType
    }
}
