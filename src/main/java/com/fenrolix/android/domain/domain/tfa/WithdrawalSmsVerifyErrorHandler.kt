/*
 * Maps an HTTP failure from SMS code verification to one UI action emitted on the collector. It
 * resolves an MfaVerifyErrorType the same way as the send-error handler: from the V2 error body,
 * then from the V1 body, and otherwise null. Code mismatch and expiry types show inline failure
 * messages, and session expiry shows a re-authentication prompt. Failure-limit lockouts show a
 * 30-second retry message, and any other type, including null, opens the detail popup.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.asset.MfaVerifyErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TfaActionProcessor.withdrawalSmsVerifyErrorHandler(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // Falls back to the V1 error body when the V2 body carries no error.
    val mfaVerifyV2ErrorType: MfaVerifyErrorType? = if (errorBodyV2?.error != null) {
        findMatches(MfaVerifyErrorType.entries, errorBodyV2)
    } else {
        // This is reached both when V2 parsing returns null and when it parses but has no error
        // field.
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val error = e.parseIntoErrorBodyV1()?.error
        if (error != null) {
            findMatches(MfaVerifyErrorType.entries, error)
        } else {
            // Neither body gave an error, so the null type falls through to the else branch below.
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }

    when (mfaVerifyV2ErrorType) {
        MfaVerifyErrorType.SMS_TOKEN_MISMATCH -> {
            collector.emit(
                SmsVerifyFailedAction(
                    "The SMS code doesn't match what was sent to user.",
                ),
            )
        }

        // The SMS-and-email mismatch reuses the SMS-only mismatch text.
        MfaVerifyErrorType.SMS_AND_EMAIL_TOKEN_MISMATCH -> {
            collector.emit(
                SmsVerifyFailedAction(
                    "The SMS code doesn't match what was sent to user.",
                ),
            )
        }

        MfaVerifyErrorType.SMS_TOKEN_EXPIRED -> {
            collector.emit(
                SmsVerifyFailedAction(
                    "Your code has expired. Please enter new code.",
                ),
            )
        }

        // The combined SMS-and-email expiry likewise shares the SMS expiry message.
        MfaVerifyErrorType.SMS_AND_EMAIL_TOKEN_EXPIRED -> {
            collector.emit(
                SmsVerifyFailedAction(
                    "Your code has expired. Please enter new code.",
                ),
            )
        }

        MfaVerifyErrorType.SESSION_TOKEN_EXPIRED -> {
            collector.emit(
                MFASessionTokenExpiredAction(
                    title = "Authentication timeout",
                    desc = "Authentication timed out.\n Please re-authenticate.",
                    action = "Recertification",
                ),
            )
        }

        // The multiple-failure and SMS-failure limits both show the same 30-second retry message.
        MfaVerifyErrorType.MULTIPLE_FAILURE_LIMIT_EXCEED -> {
            collector.emit(
                SmsVerifyFailedAction(
                    "Too many failed attempts. Please try again in 30 seconds.",
                ),
            )
        }

        MfaVerifyErrorType.SMS_FAILURE_LIMIT_EXCEED -> {
            collector.emit(
                SmsVerifyFailedAction(
                    "Too many failed attempts. Please try again in 30 seconds.",
                ),
            )
        }

        else -> showDetailErrorPopup(collector, e)
    }
}
