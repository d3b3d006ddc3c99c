// Stand-in for the store SDK's kit, which can't be had here.
package com.taptap.sdk.kit.internal.openlog

interface ITapOpenlog {
    fun logEvent(action: String, properties: Map<String, String>)
}
