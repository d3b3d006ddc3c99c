// Stand-in for the store SDK's kit, which can't be had here.
package com.taptap.sdk.kit.internal.service

import android.content.Context
import com.taptap.sdk.kit.ITapTapOptionsInternal
import com.taptap.sdk.kit.TapTapSdkBaseOptions

/** A module that the core starts by itself on init. */
interface ITapAutoService {
    val moduleName: String

    fun init(context: Context, baseOptions: TapTapSdkBaseOptions, options: ITapTapOptionsInternal?): Boolean = true

    fun parseOptionFromString(optionString: String): ITapTapOptionsInternal?
}
