// Stand-in for the store SDK's anti-addiction service, which can't be had here.
package com.taptap.sdk.compilance.bean

class CheckPaymentResult(val status: Boolean)
