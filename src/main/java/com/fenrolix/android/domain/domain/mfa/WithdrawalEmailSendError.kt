/*
 * Turns an HTTP failure from the withdrawal email send into one UI action on the collector. The
 * error body is parsed in the V2 format first, then in V1, and its error is matched against
 * MfaVerifyErrorType. The matched type picks the result: a failed-verify message, a
 * session-expired prompt, or a detail error popup.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.asset.MfaVerifyErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle errors during email send
 */
internal suspend fun MfaActionProcessor.withdrawalEmailSendError(collector: FlowCollector<Action>, e: HttpResponseException) {
    // Try the V2 error body first, then fall back to the V1 body
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // V1 is tried only when the V2 body or its error field is null. The warning log marks the V2
    // failure, and the error log marks V1 failing too.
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
    // A null errorType, which happens when neither body parses, reaches the else branch like any
    // unlisted type. That branch shows the generic popup built from e.
    when (errorType) {
        MfaVerifyErrorType.TOO_MANY_REQUESTS -> {
            collector.emit(EmailVerifyFailedAction("Too many failed attempts. Please try again in 1 minute."))
        }
        MfaVerifyErrorType.INVALID_ADDRESS_PARAMS,
        MfaVerifyErrorType.INVALID_ADDRESS,
        MfaVerifyErrorType.EXCHANGE_INTERNAL_ADDRESS -> {
            // These address-related types pass their own errorMsg to the popup instead of the
            // generic one.
            showDetailErrorPopup(
                collector = collector,
                error = e,
                msg = errorType.errorMsg ?: ""
            )
        }
        // An expired MFA session asks the user to re-authenticate rather than showing a retry
        // message.
        MfaVerifyErrorType.SESSION_TOKEN_EXPIRED -> {
            collector.emit(
                MFASessionTokenExpiredAction(
                    title = "Authentication timeout",
                    desc = "Authentication timed out.\n Please re-authenticate.",
                    action = "Recertification"
                )
            )
        }
        // Shares the one-minute message with TOO_MANY_REQUESTS.
        MfaVerifyErrorType.EMAIL_FAILURE_LIMIT_EXCEED -> {
            // we show 'Too many failed attempts. Please try again in 1 minute.'
            collector.emit(EmailVerifyFailedAction("Too many failed attempts. Please try again in 1 minute."))
        }
        else -> showDetailErrorPopup(collector, e)
    }
}
