/*
 * Turns an HTTP failure from TOTP verification into a Redux action emitted on the collector. The
 * error body is parsed as V2, and as V1 only when V2 carries no error, then matched to an
 * MfaVerifyErrorType through findMatches. Code mismatch, expiry, lockout and channel changes emit
 * TOTPVerifyFailedAction with fixed text, and session expiry emits MFASessionTokenExpiredAction.
 * Anything else, including a body that neither format can parse, goes to showDetailErrorPopup with
 * the exception.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.asset.MfaVerifyErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MfaActionProcessor.handleTotpVerifyError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    // A null type from two failed parses falls through to the else branch.
    when (
        // Falls back to the V1 error body only when the V2 body carries no error.
        val errorType: MfaVerifyErrorType? = e.parseIntoErrorBodyV2().let { errorBody ->
            if (errorBody?.error != null) {
                // The whole V2 body is matched here, while only the V1 error field is matched
                // below.
                findMatches(MfaVerifyErrorType.entries, errorBody)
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
        }
    ) {
        // Email and TOTP mismatches get the same TOTP message.
        MfaVerifyErrorType.EMAIL_TOKEN_MISMATCH, MfaVerifyErrorType.TOTP_TOKEN_MISMATCH -> {
            collector.emit(TOTPVerifyFailedAction("The TOTP code doesn't match what was sent to user."))
        }

        // Only the email expiry type is handled here; other expiry types fall to the else branch.
        MfaVerifyErrorType.EMAIL_TOKEN_EXPIRED -> {
            collector.emit(TOTPVerifyFailedAction("Your code has expired. Please enter new code."))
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

        // The two hour lock period is fixed text, not taken from the response.
        MfaVerifyErrorType.MULTIPLE_FAILURE_LIMIT_EXCEED, MfaVerifyErrorType.TOTP_FAILURE_LIMIT_EXCEED -> {
            collector.emit(TOTPVerifyFailedAction("Due to multiple failed attempts, TOTP verification has been temporarily locked for a 2 hour period. Please try again later."))
        }

        // CHANNEL_NOT_ENABLED is reported as an update made from another device.
        MfaVerifyErrorType.CHANNEL_NOT_ENABLED -> {
            collector.emit(TOTPVerifyFailedAction("The authentication failed because it was updated from another device."))
        }

        else -> {
            showDetailErrorPopup(collector, e)
        }
    }
}
