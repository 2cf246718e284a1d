/*
 * Logs a throwable from the Google SSO request under the GoogleSSO tag, then emits a
 * SIGNIN_GOOGLE_SSO_FAILED failure action with -1.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleRequestGoogleSSOThrowable(
    e: Throwable,
) {
    Logger.i("GoogleSSO", "Failed on RequestGoogleSSOAction. details : ${e.message}")
    emit(
        AuthFailureHandleAction(AuthFailureCauseType.SIGNIN_GOOGLE_SSO_FAILED, -1)
    )
}
