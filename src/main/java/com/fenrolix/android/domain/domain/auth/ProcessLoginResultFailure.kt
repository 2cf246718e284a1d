/*
 * Logs a failed login's exception message together with the entered email, then emits a generic
 * sign-in failure with code 0.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleLoginFailure(
    action: LoginInfo,
    e: Throwable,
) {
    val msg = e.message
    val email = action.email
    Logger.d("Failed on processLoginResult() with normal exception. details : $msg / $email")
    // Every exception reaching here maps to the same unknown cause.
    emit(AuthFailureHandleAction(AuthFailureCauseType.SIGNIN_UNKNOWN, 0))
}
