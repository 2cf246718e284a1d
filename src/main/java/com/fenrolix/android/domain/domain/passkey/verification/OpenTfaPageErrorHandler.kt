/*
 * Turns an HTTP failure into feedback for the user. The error body is parsed and matched against
 * the passkey MFA error types through the processor. The match picks one reaction: a sheet asking
 * the user to register another factor, a browser opening the request submission link, or a failure
 * snack bar.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.nudge.ShowPassKeyErrorSheetAction
import com.fenrolix.android.entities.SUBMIT_REQUEST
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.passkey.PassKeyMfaErrorType
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2

import kotlinx.coroutines.flow.FlowCollector

internal class OpenTfaPageErrorHandler(
    private val processor: PassKeyVerificationActionProcessor
) {
    suspend operator fun invoke(
        FlowCollector: FlowCollector<Action>,
        e: HttpResponseException
    ) {
        // Try the V2 error body first, then fall back to the V1 body
        val v2 = e.parseIntoErrorBodyV2()
        // The V2 body is used only when it parses and has a non-null error. Otherwise V1 is tried,
        // and if V1 also gives nothing, matched is null.
        val matched = if (v2?.error != null) {
            processor.findMatches(PassKeyMfaErrorType.entries, v2)
        } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
            e.parseIntoErrorBodyV1()?.error?.let { processor.findMatches(PassKeyMfaErrorType.entries, it) } ?: run {
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                null
            }
        }
        // A null match and any other error type both fall through to the generic failure snack
        // bar, which goes through the message handler rather than the collector.
        when (matched) {
            PassKeyMfaErrorType.NO_AVAILABLE_CHANNELS -> FlowCollector.emit(
                ShowPassKeyErrorSheetAction(
                    "Register Google auth or SMS",
                    "We use 2-factor authentication to keep your account secure. Please register Google Authenticator or SMS to proceed.",
                    "Register"
                )
            )

            PassKeyMfaErrorType.FACIAL_VERIFICATION_REQUIRED -> FlowCollector.emit(OpenBrowserAction(SUBMIT_REQUEST))
            else -> processor.messageHandler.showBasicSnackBarAction(
                iconType = LocalStartIconType.FAILURE,
                message = "An unexpected error has occurred.\nPlease try again."
            )
        }
    }
}
