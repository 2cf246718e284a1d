/*
 * Handles a Google SSO exception by showing a one-button error dialog unless the user cancelled
 * sign-in. It then logs the error type and message and emits a SIGNUP_GOOGLE_SSO_FAILED failure
 * action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.googleSSO.GoogleSSOErrorType
import com.fenrolix.auth.googleSSO.GoogleSSOException
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleRequestGoogleSSOFailure(
    e: GoogleSSOException,
): Boolean {
    // A cancelled sign-in skips only the dialog and still reaches the log and failure action
    // below.
    if (e.errorType != GoogleSSOErrorType.SignInCancelled) {
        emit(
            ShowOneBtnSimpleDialogAction(
                "Single sign-on error",
                "Please ensure that SSO access for Apps is enabled in your Google settings, then try again. If the issue persists, contact customer support.",
                "Dismiss",
            )
        )
    }
    Logger.i("GoogleSSO", "Failed on RequestGoogleSSOAction. details : ${e.errorType}, ${e.message}")
    emit(
        AuthFailureHandleAction(AuthFailureCauseType.SIGNUP_GOOGLE_SSO_FAILED, -1)
    )
    // Returns true on every path.
    return true
}
