// Stand-in for the store SDK's sign-in service, which can't be had here.
package com.taptap.sdk.login

import android.app.Activity
import com.taptap.sdk.core.TapTapSdk
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import java.util.UUID

class AccessToken(val kid: String, val macKey: String)

class TapTapAccount(val accessToken: AccessToken, val unionId: String)

object TapTapLogin {
    private var account: TapTapAccount? = null

    @JvmStatic
    fun getCurrentTapAccount(): TapTapAccount? = account

    /** Signs in a new account, kept as the current one; fails before the core's init or with no scopes. */
    @JvmStatic
    fun loginWithScopes(activity: Activity, scopes: Array<String>, callback: TapTapCallback<TapTapAccount>) {
        if (TapTapSdk.options == null || scopes.isEmpty()) {
            callback.onFail(TapTapException("TapTapSdk not initialised or no scopes"))
            return
        }
        val signedIn = TapTapAccount(AccessToken(UUID.randomUUID().toString(), UUID.randomUUID().toString()), UUID.randomUUID().toString())
        account = signedIn
        callback.onSuccess(signedIn)
    }

    @JvmStatic
    fun logout() {
        account = null
    }
}
