/*
 * Turns an HTTP failure from opening passkey multi-factor auth into one user-facing reaction. It
 * parses the response body as V2, else V1, and matches the error against the PassKeyMfaErrorType
 * entries through the error handler. It then emits an error sheet action, emits a browser action,
 * or shows a failure snackbar through the message handler.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.nudge.ShowPassKeyErrorSheetAction
import com.fenrolix.android.entities.SUBMIT_REQUEST
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.passkey.PassKeyMfaErrorType
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handlePassKeyOpenError(
    errorHandler: HttpErrorHandler,
    messageHandler: MessageHandler,
    e: HttpResponseException,
){
    // Falls back to the V1 error body when no V2 error can be parsed
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // A V2 body that parses but has a null error is treated the same as a failed parse.
    val errorType = if (errorBodyV2?.error != null) {
        errorHandler.findMatches(PassKeyMfaErrorType.entries, errorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val error = e.parseIntoErrorBodyV1()?.error
        if (error != null) {
            errorHandler.findMatches(PassKeyMfaErrorType.entries, error)
        } else {
            // Reached only when both formats fail; the null makes the when below show the generic
            // snackbar.
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    } as PassKeyMfaErrorType?

    when(errorType){
        PassKeyMfaErrorType.NO_AVAILABLE_CHANNELS -> {
            emit(
                ShowPassKeyErrorSheetAction(
                    title = "Register Google auth or SMS",
                    description = "We use 2-factor authentication to keep your account secure. Please register Google Authenticator or SMS to proceed.",
                    bottomButtonText = "Register"
                )
            )
        }
        PassKeyMfaErrorType.FACIAL_VERIFICATION_REQUIRED -> {
            emit(
                OpenBrowserAction(
                    SUBMIT_REQUEST
                )
            )
        }
        else -> {
            // Covers null and every unmatched type, including parse failures; this branch emits
            // nothing into the flow.
            messageHandler.showBasicSnackBarAction(
                iconType = LocalStartIconType.FAILURE,
                message = "An unexpected error has occurred.\nPlease try again."
            )
        }
    }
}
