/*
 * Exchanges the Google SSO account's ID token for a social auth result using the default
 * localization code, then clears stored passkey preferences. It then takes one of two paths. When
 * MFA is required, it saves the returned auth token to encrypted preferences and emits the MFA
 * follow-up actions. Otherwise it runs auto login and emits the post-login actions.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.localization.Localization
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.googleSSO.GoogleSSOAccount
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthActionProcessor.requestGoogleSSOAccountSuccessAndTryLoginFlow(
    collector: FlowCollector<Action>,
    googleSSOAccount: GoogleSSOAccount,
) {
    // If this call throws, the exception propagates before any preference is cleared or any action
    // is emitted.
    val authBySocial = authRepository.postAuthBySocial(
        googleSSOAccount.idToken,
        Localization.default.code,
    )
    // Clear any passkey state left from a previous login
    encryptedSharedPreferences.remove("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED")
    sharedPreference.remove("PREFERENCE_KEY_PASSKEY_REGISTER_ASKED")
    if (authBySocial.requireMfa) {
        encryptedSharedPreferences.saveNullable("AUTH_TOKEN_KEY", authBySocial.authToken)
        emitActionsAfterMFALogin(collector, true, true)
    } else {
        emitActionsAfterLogin(authRepository.autoLogin(), collector)
    }
}
