/*
 * Turns an HTTP error from a withdrawal SMS send into one UI action on the collector. The error
 * body is parsed as the V2 shape first, and as the V1 shape only when V2 gives no error field. The
 * matched MfaVerifyErrorType then picks the action that is emitted.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.asset.MfaVerifyErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

suspend fun MfaActionProcessor.handleWithdrawalSmsSendError(
    collector: FlowCollector<Action>,
    e: HttpResponseException
) {
    // Try V2 error structure first
    var errorV2 = e.parseIntoErrorBodyV2()
    // Stays null when neither body shape parses or when findMatches finds nothing; a null value
    // falls through to the else branch below.
    var matchedError: MfaVerifyErrorType? = null
    if (errorV2?.error != null) {
        matchedError = findMatches(MfaVerifyErrorType.entries, errorV2)
    } else {
        // A V2 parse that yields no error field is logged as a warning, not treated as a failure,
        // so the V1 shape is still tried.
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        // Fallback to V1
        var errorV1 = e.parseIntoErrorBodyV1()
        val error = errorV1?.error
        if (error != null) {
            matchedError = findMatches(MfaVerifyErrorType.entries, error)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
        }
    }

    when (matchedError) {
        MfaVerifyErrorType.SESSION_TOKEN_EXPIRED -> {
            collector.emit(
                MFASessionTokenExpiredAction(
                    title = "Authentication timeout",
                    desc = "Authentication timed out.\n Please re-authenticate.",
                    action = "Recertification"
                )
            )
        }
        // This case and SMS_FAILURE_LIMIT_EXCEED emit the same retry message.
        MfaVerifyErrorType.TOO_MANY_REQUESTS -> {
            collector.emit(
                SmsVerifyFailedAction(
                    "Too many failed attempts. Please try again in 30 seconds."
                )
            )
        }
        MfaVerifyErrorType.SMS_FAILURE_LIMIT_EXCEED -> {
            collector.emit(
                SmsVerifyFailedAction(
                    "Too many failed attempts. Please try again in 30 seconds."
                )
            )
        }
        // Only these three address errors pass the matched type's own errorMsg to the popup.
        MfaVerifyErrorType.INVALID_ADDRESS, MfaVerifyErrorType.INVALID_ADDRESS_PARAMS, MfaVerifyErrorType.EXCHANGE_INTERNAL_ADDRESS -> {
            showDetailErrorPopup(collector = collector, error = e, msg = matchedError?.errorMsg ?: "")
        }
        else -> {
            // Also reached when no body parsed, so an unparseable error still shows a popup.
            showDetailErrorPopup(collector = collector, error = e)
        }
    }
}
