/*
 * Turns an HTTP failure from sending the withdrawal SMS into one UI action emitted on the
 * collector. The error type comes from the V2 error body, or from the V1 body if V2 has no error,
 * or is left null if neither does. The resolved type then picks one of three outcomes: a
 * session-expiry prompt, a rate-limit failure message, or a detail popup. An unmatched or null
 * type falls to the generic popup.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.asset.MfaVerifyErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TfaActionProcessor.withdrawalSmsSendErrorHandler(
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
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }

    // A null type, which means neither body gave an error, lands in the else branch.
    when (mfaVerifyV2ErrorType) {
        MfaVerifyErrorType.SESSION_TOKEN_EXPIRED -> {
            collector.emit(
                MFASessionTokenExpiredAction(
                    title = "Authentication timeout",
                    desc = "Authentication timed out.\n Please re-authenticate.",
                    action = "Recertification",
                ),
            )
        }

        // Too-many-requests and the SMS failure limit emit the same 30-second retry message.
        MfaVerifyErrorType.TOO_MANY_REQUESTS -> {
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

        // These three address errors pass the type's own message to the popup, or an empty string
        // when that message is null.
        MfaVerifyErrorType.INVALID_ADDRESS,
        MfaVerifyErrorType.INVALID_ADDRESS_PARAMS,
        MfaVerifyErrorType.EXCHANGE_INTERNAL_ADDRESS,
        -> showDetailErrorPopup(collector, e, mfaVerifyV2ErrorType.errorMsg ?: "")

        else -> showDetailErrorPopup(collector, e)
    }
}
