/*
 * Starts biometric or passkey registration, using a flag on the shared AuthActionProcessor to
 * ignore a new request while one is running. Devices that support passkeys get the passkey process
 * with the action's settings, user and MFA fields, and others get the biometric process with only
 * the password-change check and user.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.registerBiometricsOrPassKey(
    processor: AuthActionProcessor,
    action: BiometricsOrPassKeyRegisterAction,
) {
    // A repeated request while registration runs emits nothing and leaves the flag set.
    if (processor.biometricsRegisterInProgress) {
        Logger.d("Biometrics", "Registration ignored")
        return
    }
    processor.biometricsRegisterInProgress = true
    if (processor.deviceHelper.isSupportPassKey) {
        processor.registerPassKeyProcess(
            collector = this,
            fromSettings = action.isFromPassKeyManage,
            goToPassKeyManagePage = action.moveToPassKeyManage,
            checkPasswordMustBeChanged = action.checkPasswordMustBeChanged,
            userVO = action.user,
            mfaScope = action.mfaScope,
            mfaToken = action.mfaSessionToken,
        )
    } else {
        with(processor) { registerBiometricProcess(
            checkIfPasswordMustBeChanged = action.checkPasswordMustBeChanged,
            userVO = action.user,
        ) }
    }
    // The flag is cleared here only when the chosen process returns normally; the HTTP-error and
    // throwable handlers in this package also clear it.
    processor.biometricsRegisterInProgress = false
}
