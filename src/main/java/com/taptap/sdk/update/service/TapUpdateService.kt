/*
 * Registers the update module as an auto-started SDK service. init passes the client id, token and
 * region from the base options to TapUpdateInternal, then defers to the interface's default init.
 * parseOptionFromString turns a JSON string into TapTapUpdateOptions.
 */
package com.taptap.sdk.update.service

import android.content.Context
import com.taptap.sdk.kit.ITapTapOptionsInternal
import com.taptap.sdk.kit.TapTapSdkBaseOptions
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.kit.internal.service.ITapAutoService
import com.taptap.sdk.update.internal.TapUpdateInternal
import com.taptap.sdk.update.option.TapTapUpdateOptions
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

internal class TapUpdateService : ITapAutoService {
    override val moduleName: String
        get() = "TapTapUpdate"

    override fun init(
        context: Context,
        baseOptions: TapTapSdkBaseOptions,
        options: ITapTapOptionsInternal?,
    ): Boolean {
        TapUpdateInternal.init(
            context,
            baseOptions.clientId,
            baseOptions.clientToken,
            baseOptions.regionType,
        )

        // Its return value becomes this method's result; TapUpdateInternal.init has already run by
        // then.
        return super<ITapAutoService>.init(context, baseOptions, options)
    }

    override fun parseOptionFromString(optionString: String): ITapTapOptionsInternal? {
        // Blank input, such as a string of only spaces, yields null without reaching the JSON
        // decoder.
        if (optionString.isBlank()) {
            return null
        }
        var result: Any? = null
        if (optionString.isNotEmpty()) {
            try {
                val json = TapJson.json
                val serializer = json.serializersModule.serializer(typeOf<TapTapUpdateOptions>())
                result = json.decodeFromString(serializer, optionString)
            } catch (e: Exception) {
                // A decoding error is only logged, so result stays null and null is returned.
                TapLogger.loge("TapJson", throwable = e)
            }
        }
        return result as ITapTapOptionsInternal?
    }
}
