// Stand-in for the store SDK's kit, which can't be had here.
package com.taptap.sdk.kit.internal.exception

class TapTapException(message: String) : Exception(message)
