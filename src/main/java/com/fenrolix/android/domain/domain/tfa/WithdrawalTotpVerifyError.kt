/*
 * Turns an HTTP error from a TOTP verification call into an action emitted on the flow. The
 * processor matches the parsed error body against MfaVerifyErrorType entries, and the matched type
 * selects a failure or session-expiry action; anything unmatched goes to the processor's detail
 * popup.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.asset.MfaVerifyErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

inline suspend fun FlowCollector<Action>.handleWithdrawalTotpVerifyError(
    processor: TfaActionProcessor,
    e: HttpResponseException
) {

    // Try the V2 error body first, then fall back to the V1 error body
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // V2 counts only when its error field is non-null; a body that parses but has no error still
    // falls through to V1.
    val errorType = if (errorBodyV2?.error != null) {
        processor.findMatches(MfaVerifyErrorType.entries, errorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val error = e.parseIntoErrorBodyV1()?.error
        // If neither body yields an error, errorType stays null and the when below takes the else
        // branch.
        if (error != null) {
            processor.findMatches(MfaVerifyErrorType.entries, error)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }

    when (errorType) {
        // Both mismatch types share one message, so the user sees the same text whichever factor
        // the server rejected.
        MfaVerifyErrorType.EMAIL_TOKEN_MISMATCH -> {
            emit(TOTPVerifyFailedAction("The TOTP code doesn't match what was sent to user."))
        }
        MfaVerifyErrorType.TOTP_TOKEN_MISMATCH -> {
            emit(TOTPVerifyFailedAction("The TOTP code doesn't match what was sent to user."))
        }
        MfaVerifyErrorType.EMAIL_TOKEN_EXPIRED -> {
            emit(TOTPVerifyFailedAction("Your code has expired. Please enter new code."))
        }
        // Session expiry emits a different action type carrying three display strings instead of
        // an inline failure message.
        MfaVerifyErrorType.SESSION_TOKEN_EXPIRED -> {
            emit(
                MFASessionTokenExpiredAction(
                    "Authentication timeout",
                    "Authentication timed out.\n Please re-authenticate.",
                    "Recertification"
                )
            )
        }
        MfaVerifyErrorType.MULTIPLE_FAILURE_LIMIT_EXCEED -> {
            emit(
                TOTPVerifyFailedAction(
                    errorMsg = "Due to multiple failed attempts, TOTP verification has been temporarily locked for a 2 hour period. Please try again later."
                )
            )
        }
        MfaVerifyErrorType.TOTP_FAILURE_LIMIT_EXCEED -> {
            emit(
                TOTPVerifyFailedAction(
                    errorMsg = "Due to multiple failed attempts, TOTP verification has been temporarily locked for a 2 hour period. Please try again later."
                )
            )
        }
        else -> {
            // with(processor) makes the processor the receiver, so the collector is passed through
            // the labeled this, along with the raw exception.
            with(processor) {
                showDetailErrorPopup(this@handleWithdrawalTotpVerifyError, e)
            }
        }
    }
}
