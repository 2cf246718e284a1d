/*
 * Reacts to the login page launch by choosing biometric actions based on the FIDO2 credential id
 * stored in encrypted preferences.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.message.DismissDialogAction
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.loginPageLaunchedCollector(
    processor: AuthActionProcessor,
    action: LoginPageLaunchedAction
) {
    val fido2CredentialId: String =
        processor.encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "")
    // Biometric login starts only when a credential id is stored and there are no auth cookies;
    // when cookies exist, the session is extended only in biometric login state.
    if (fido2CredentialId.isNotEmpty() && !processor.cookieHelper.hasAuthCookies()) {
        // show biometrics login
        emit(DismissDialogAction)
        emit(BiometricsLoginShowAction)
        emit(BiometricsLoginAction(true))
    } else {
        if (fido2CredentialId.isNotEmpty() && action.isBiometricLoginState) {
            emit(BiometricsExtendSessionAction(true))
        }
    }
}
