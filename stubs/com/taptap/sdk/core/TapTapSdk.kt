// Stand-in for the store SDK's core, which can't be had here.
package com.taptap.sdk.core

import android.content.Context
import com.taptap.sdk.kit.TapTapSdkBaseOptions
import com.taptap.sdk.kit.internal.service.ITapAutoService
import java.util.ServiceLoader

enum class TapTapLanguage { AUTO }

class TapTapSdkOptions(
    val clientId: String,
    val clientToken: String,
    val regionType: Int,
    val channel: String,
    val gameVersion: String,
    val enableAutoEvent: Boolean,
    val overrideBuiltInProperties: Boolean,
    val customProperties: Map<String, Any>?,
    val certificate: String,
    val enableLog: Boolean,
    val language: TapTapLanguage,
)

object TapTapSdk {
    /** The application context and options given to init; null before it. */
    var context: Context? = null
    var options: TapTapSdkOptions? = null

    /** Keeps the context and options, then starts every auto-service module registered in META-INF/services. */
    @JvmStatic
    fun init(context: Context, options: TapTapSdkOptions) {
        this.context = context.applicationContext
        this.options = options
        val baseOptions = TapTapSdkBaseOptions(options.clientId, options.clientToken, options.regionType)
        ServiceLoader.load(ITapAutoService::class.java, ITapAutoService::class.java.classLoader)
            .forEach { it.init(context, baseOptions, null) }
    }
}
