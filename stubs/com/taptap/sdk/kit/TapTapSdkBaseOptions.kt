// Stand-in for the store SDK's kit, which can't be had here.
package com.taptap.sdk.kit

/** Options that a module may take; each module parses its own. */
interface ITapTapOptionsInternal

class TapTapSdkBaseOptions(val clientId: String, val clientToken: String, val regionType: Int)
