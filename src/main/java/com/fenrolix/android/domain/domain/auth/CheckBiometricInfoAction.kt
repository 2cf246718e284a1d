/*
 * Reports whether a FIDO2 credential id is stored in encrypted preferences by emitting that
 * boolean in an UpdateBiometricInfoAction.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitBiometricInfo(processor: AuthActionProcessor) {
    // Only whether the key exists is checked; the stored value is not read.
    val isRegisteredCredentials = processor.encryptedSharedPreferences.contains("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED")
    emit(UpdateBiometricInfoAction(isRegisteredCredentials))
}

object CheckBiometricInfoAction : AuthAction()
