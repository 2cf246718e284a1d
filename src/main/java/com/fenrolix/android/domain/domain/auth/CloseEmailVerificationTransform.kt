/*
 * Turns a close-email-verification action into a login-result flow whose login step runs
 * loginAfterEmailVerification, and logs any exception left uncaught.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch

/**
 * The casts run as soon as this is called, so an action of another type throws here, outside the
 * flow's catch.
 */
internal fun AuthActionProcessor.closeEmailVerificationTransform(
    action: Action
) = (action as CloseEmailVerificationAction).let { closeEmailVerificationAction ->
    closeEmailVerificationAction
        .let { authModel ->
        processLoginResult(loginInfo = closeEmailVerificationAction as LoginInfo) {
            // The lambda's receiver is passed along as the first argument.
            loginAfterEmailVerification(this, closeEmailVerificationAction)
        }
    }
        .catch { uncaughtExceptionError -> closeEmailVerificationErrorLogger(uncaughtExceptionError, action) }
}
