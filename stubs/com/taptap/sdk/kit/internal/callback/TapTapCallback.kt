// Stand-in for the store SDK's kit, which can't be had here.
package com.taptap.sdk.kit.internal.callback

import com.taptap.sdk.kit.internal.exception.TapTapException

interface TapTapCallback<T> {
    fun onSuccess(result: T)

    fun onFail(exception: TapTapException)

    fun onCancel()
}
