package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthActionProcessor : ActionProcessor<AppState>(), HttpErrorHandler {

    private fun biometricsAuthFlow(
        isRemoveBiometric: Boolean,
        isExtendSession: Boolean,
    ): Flow<Action> {
        return flow<Action> {
            // Ignore the request while another biometrics login is still running
            if (biometricsLoginInProgress) {
                Logger.d("Biometrics", "Login ignored")
                return@flow
            }
            // Set before either process starts, so a request arriving while it runs takes the
            // early return.
            biometricsLoginInProgress = true
            // Removing biometrics always goes through the biometric process, even on devices that
            // support passkeys.
            if (deviceHelper.isSupportPassKey() && !isRemoveBiometric) {
                authPassKeyProcess(
                    collector = this@flow,
                    isExtendSession = isExtendSession
                )
            } else {
                authBiometricProcess(
                    collector = this@flow,
                    isRemoveBiometric = isRemoveBiometric,
                    isExtendSession = isExtendSession
                )
            }
            biometricsLoginInProgress = false
        }.catchHttpError {
            // Error paths must also clear the flag, or one failed login would leave every later
            // request ignored.
            biometricsLoginInProgress = false
        }.catchAndHandleError {
            biometricsLoginInProgress = false
        }
    }

}
