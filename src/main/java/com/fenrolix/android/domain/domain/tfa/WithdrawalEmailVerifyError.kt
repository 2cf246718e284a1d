/*
 * Maps an HTTP error from withdrawal email verification into UI actions. The error body is parsed,
 * matched against the MfaVerifyErrorType entries through processor.findMatches, and the match
 * picks the action to emit. Mismatch, expiry and attempt-limit codes become an
 * EmailVerifyFailedAction with a fixed message, and session-token expiry becomes
 * MFASessionTokenExpiredAction. Anything else falls through to the processor's detail error popup.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.asset.MfaVerifyErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

/*
    Withdraw Tfa Email Error 매핑
 */
suspend fun FlowCollector<Action>.handleWithdrawalEmailVerifyError(
    processor: TfaActionProcessor,
    e: HttpResponseException,
) {
    // Try the V2 error body first, then fall back to the V1 error body
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // The V2 branch passes the whole body to findMatches, while the V1 branch passes only its
    // error field.
    val errorType: MfaVerifyErrorType? = if (errorBodyV2?.error != null) {
        processor.findMatches(MfaVerifyErrorType.entries, errorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val error = e.parseIntoErrorBodyV1()?.error
        if (error != null) {
            processor.findMatches(MfaVerifyErrorType.entries, error)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }
    // A null errorType, from an unparsable body or no match, lands in the else branch.
    when (errorType) {
        // The combined SMS-and-email codes get the same email message, so this handler treats them
        // like email-only failures.
        MfaVerifyErrorType.EMAIL_TOKEN_MISMATCH,
        MfaVerifyErrorType.SMS_AND_EMAIL_TOKEN_MISMATCH -> {
            emit(EmailVerifyFailedAction("The Email code doesn't match what was sent to user."))
        }
        MfaVerifyErrorType.EMAIL_TOKEN_EXPIRED,
        MfaVerifyErrorType.SMS_AND_EMAIL_TOKEN_EXPIRED -> {
            emit(EmailVerifyFailedAction("Your code has expired. Please enter new code."))
        }
        MfaVerifyErrorType.SESSION_TOKEN_EXPIRED -> {
            emit(
                MFASessionTokenExpiredAction(
                    "Authentication timeout",
                    "Authentication timed out.\n Please re-authenticate.",
                    "Recertification",
                )
            )
        }
        MfaVerifyErrorType.EMAIL_FAILURE_LIMIT_EXCEED,
        MfaVerifyErrorType.MULTIPLE_FAILURE_LIMIT_EXCEED -> {
            emit(EmailVerifyFailedAction("Too many failed attempts. Please try again in 1 minute."))
        }
        else -> processor.showDetailErrorPopup(this, e)
    }
}
