// Stand-in for the store SDK's kit, which can't be had here.
package com.taptap.sdk.kit.internal.json

import kotlinx.serialization.json.Json

/** The one Json shared by the SDK's modules. */
object TapJson {
    val json = Json
}
