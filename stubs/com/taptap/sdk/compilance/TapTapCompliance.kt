// Stand-in for the store SDK's anti-addiction service, which can't be had here.
package com.taptap.sdk.compilance

import android.app.Activity
import com.taptap.sdk.compilance.bean.CheckPaymentResult
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

interface TapTapComplianceCallback {
    fun onComplianceResult(code: Int, extra: Map<String, *>?)
}

object TapTapCompliance {
    const val STARTED = 0
    const val EXITED = 1
    private var callback: TapTapComplianceCallback? = null
    private var userId: String? = null

    @JvmStatic
    fun registerComplianceCallback(callback: TapTapComplianceCallback) {
        this.callback = callback
    }

    /** Starts the user's session, reported to the callback. */
    @JvmStatic
    fun startup(activity: Activity, userId: String) {
        this.userId = userId
        callback?.onComplianceResult(STARTED, mapOf("user_id" to userId))
    }

    @JvmStatic
    fun exit() {
        userId = null
        callback?.onComplianceResult(EXITED, null)
    }

    /** Fails while no user's session is started; else the payment is allowed. */
    @JvmStatic
    fun checkPaymentLimit(activity: Activity, amount: Int, callback: TapTapCallback<CheckPaymentResult>) {
        if (userId == null) {
            callback.onFail(TapTapException("no compliance session"))
        } else {
            callback.onSuccess(CheckPaymentResult(true))
        }
    }
}
