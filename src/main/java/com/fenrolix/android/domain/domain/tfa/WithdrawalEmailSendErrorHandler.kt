/*
 * Turns an HTTP failure from the withdrawal email step into a UI action. The body is parsed in the
 * V2 error format, with V1 as a fallback, and the error is matched against MfaVerifyErrorType.
 * Expired sessions, address errors and rate limits get their own actions, and anything else gets a
 * generic detail popup.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.asset.MfaVerifyErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TfaActionProcessor.withdrawalEmailSendErrorHandler(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    val error = e.parseIntoErrorBodyV2()
    // V2 is used only when its error field is present; otherwise a warning is logged and V1 is
    // tried.
    val errorType = if (error?.error != null) {
        findMatches(MfaVerifyErrorType.entries, error)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val error2 = e.parseIntoErrorBodyV1()?.error
        if (error2 != null) {
            findMatches(MfaVerifyErrorType.entries, error2)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            // A body that neither format can read leaves errorType null, which falls to the else
            // branch.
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

        MfaVerifyErrorType.INVALID_ADDRESS, MfaVerifyErrorType.INVALID_ADDRESS_PARAMS, MfaVerifyErrorType.EXCHANGE_INTERNAL_ADDRESS -> {
            showDetailErrorPopup(
                collector,
                e,
                msg = errorType?.errorMsg.orEmpty()
            )
        }

        MfaVerifyErrorType.TOO_MANY_REQUESTS, MfaVerifyErrorType.EMAIL_FAILURE_LIMIT_EXCEED -> {
            collector.emit(EmailVerifyFailedAction("Too many failed attempts. Please try again in 1 minute."))
        }

        else -> {
            showDetailErrorPopup(collector, e)
        }
    }
}
