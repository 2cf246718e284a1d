/*
 * Turns an HTTP failure from MFA passkey verification into UI feedback. The error body is parsed
 * in the V2 shape first and falls back to V1. The result is matched against PassKeyMfaErrorType
 * through the processor. A VERIFICATION_ERROR match emits a retry sheet, and every other outcome
 * shows a generic failure snackbar.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.domain.domain.nudge.ShowPassKeyErrorSheetAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.passkey.PassKeyMfaErrorType
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal class IssuePassKeyVerifyForMfaScopeErrorHandler(
    private val processor: PassKeyVerificationActionProcessor
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException
    ) {
        val errorBodyV2 = e.parseIntoErrorBodyV2()
        // V2 is used only when its error field is non-null, so a body that parses with a null
        // error still falls through to V1.
        val errorV2 = if (errorBodyV2?.error != null) {
            processor.findMatches(PassKeyMfaErrorType.entries, errorBodyV2)
        } else {
            Logger.w(tag = "ErrorHandlerV2", message = "Error parsing error body: ${e.cause?.message}")

            val errorId = e.parseIntoErrorBodyV1()?.error
            // When neither format yields an error id, errorV2 stays null and control goes straight
            // to the snackbar below.
            if (errorId != null) {
                processor.findMatches(PassKeyMfaErrorType.entries, errorId)
            } else {
                Logger.e(tag = "ErrorHandlerV1", message = "Error parsing error body: ${e.cause?.message}")
                null
            }
        }

        errorV2?.let { errorType ->
            when (errorType) {
                PassKeyMfaErrorType.VERIFICATION_ERROR -> {
                    val action = ShowPassKeyErrorSheetAction(
                        title = "Verification failed",
                        description = "The operation either timed out or was not allowed. \nTry using your Passkeys again to complete the verification."
                    )
                    collector.emit(action)
                    // Returning here keeps the generic snackbar from also showing after the sheet.
                    return
                }
                else -> Unit
            }
        }

        processor.messageHandler.showBasicSnackBarAction(
            iconType = LocalStartIconType.FAILURE,
            message = "An unexpected error has occurred.\nPlease try again."
        )
    }
}
