/*
 * Turns an HTTP failure from SMS code verification into a Redux action emitted on the collector.
 * The error body is parsed as V2 first and as V1 only when that yields no error, and the result is
 * matched to an MfaVerifyErrorType with findMatches. Mismatched, expired or rate-limited codes
 * emit SmsVerifyFailedAction with fixed text, and session expiry emits
 * MFASessionTokenExpiredAction. Any other or unresolved type goes to showDetailErrorPopup with the
 * original exception.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.asset.MfaVerifyErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MfaActionProcessor.handleSmsVerifyError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    // When both bodies fail to parse, the subject is null and matches no branch, so it reaches the
    // else branch.
    when (
        // Falls back to the V1 error body only when the V2 body carries no error.
        val errorType: MfaVerifyErrorType? = e.parseIntoErrorBodyV2().let { errorBody ->
            if (errorBody?.error != null) {
                // findMatches gets the whole V2 body here, but only the V1 error field further
                // down.
                findMatches(MfaVerifyErrorType.entries, errorBody)
            } else {
                // This warning is logged before the V1 attempt, so it appears even when the V1
                // body parses.
                Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
                val error = e.parseIntoErrorBodyV1()?.error
                if (error != null) {
                    findMatches(MfaVerifyErrorType.entries, error)
                } else {
                    Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                    null
                }
            }
        }
    ) {
        // The SMS-only and combined SMS-and-email mismatch types share one message.
        MfaVerifyErrorType.SMS_TOKEN_MISMATCH, MfaVerifyErrorType.SMS_AND_EMAIL_TOKEN_MISMATCH -> {
            collector.emit(SmsVerifyFailedAction("The SMS code doesn't match what was sent to user."))
        }

        MfaVerifyErrorType.SMS_TOKEN_EXPIRED, MfaVerifyErrorType.SMS_AND_EMAIL_TOKEN_EXPIRED -> {
            collector.emit(SmsVerifyFailedAction("Your code has expired. Please enter new code."))
        }

        MfaVerifyErrorType.SESSION_TOKEN_EXPIRED -> {
            collector.emit(
                MFASessionTokenExpiredAction(
                    "Authentication timeout",
                    "Authentication timed out.\n Please re-authenticate.",
                    "Recertification",
                ),
            )
        }

        // The 30 seconds in this message is fixed text, not read from the response.
        MfaVerifyErrorType.MULTIPLE_FAILURE_LIMIT_EXCEED, MfaVerifyErrorType.SMS_FAILURE_LIMIT_EXCEED -> {
            collector.emit(SmsVerifyFailedAction("Too many failed attempts. Please try again in 30 seconds."))
        }

        else -> {
            showDetailErrorPopup(collector, e)
        }
    }
}
