/*
 * Maps an HTTP failure from verifying the withdrawal email code to one UI action. The error type
 * is resolved from the V2 error body or, failing that, the V1 body. Expired, rate-limited and
 * mismatched codes each emit an EmailVerifyFailedAction with a fixed message. An expired session
 * asks the user to re-authenticate. Anything else, including an unparsable body, falls back to the
 * detail popup.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.asset.MfaVerifyErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MfaActionProcessor.withdrawalEmailVerifyError(collector: FlowCollector<Action>, e: HttpResponseException) {
    // Try the V2 error body first, then fall back to the V1 body
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // The same V2-then-V1 resolution as the send handler. A null result means both parses failed.
    val errorType = if (errorBodyV2?.error != null) {
        findMatches(MfaVerifyErrorType.entries, errorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val error = e.parseIntoErrorBodyV1()?.error
        if (error != null) {
            findMatches(MfaVerifyErrorType.entries, error)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }
    when (errorType) {
        MfaVerifyErrorType.SESSION_TOKEN_EXPIRED -> {
            collector.emit(
                MFASessionTokenExpiredAction(
                    title = "Authentication timeout",
                    desc = "Authentication timed out.\n Please re-authenticate.",
                    action = "Recertification"
                )
            )
        }
        // The email-only and the SMS-and-email variants share one message.
        MfaVerifyErrorType.EMAIL_TOKEN_EXPIRED,
        MfaVerifyErrorType.SMS_AND_EMAIL_TOKEN_EXPIRED -> {
            collector.emit(EmailVerifyFailedAction("Your code has expired. Please enter new code."))
        }
        // Both the combined and the email-only limits map to the one-minute message.
        MfaVerifyErrorType.MULTIPLE_FAILURE_LIMIT_EXCEED,
        MfaVerifyErrorType.EMAIL_FAILURE_LIMIT_EXCEED -> {
            // we show 'Too many failed attempts. Please try again in 1 minute.'
            collector.emit(EmailVerifyFailedAction("Too many failed attempts. Please try again in 1 minute."))
        }
        // A wrong code is reported inline through EmailVerifyFailedAction, not as a popup.
        MfaVerifyErrorType.EMAIL_TOKEN_MISMATCH,
        MfaVerifyErrorType.SMS_AND_EMAIL_TOKEN_MISMATCH -> {
            collector.emit(EmailVerifyFailedAction("The Email code doesn't match what was sent to user."))
        }
        else -> showDetailErrorPopup(collector, e)
    }
}
