/*
 * Turns a failed confirm request into a user-facing message action. The error body is parsed as V2
 * first and then as V1. The first format that yields an error is matched against the
 * WithdrawalErrorType entries through the processor's findMatches.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.withdrawalV2.WithdrawalErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps HTTP errors to [WithdrawalErrorType] and shows known ones as a failure snackbar,
 * anything else as a detail error popup.
 */
internal suspend fun FlowCollector<Action>.handleConfirmActionError(
    processor: AddressBookEditActionProcessor,
    e: HttpResponseException,
) {
    // A V2 body whose error field is null counts as unparsed. It falls through to the V1 attempt
    // after a warning is logged.
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    val errorType =
        if (errorBodyV2?.error != null) {
            with(processor) { findMatches(WithdrawalErrorType.entries, errorBodyV2) }
        } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
            val errorV1 = e.parseIntoErrorBodyV1()?.error
            if (errorV1 != null) {
                with(processor) { findMatches(WithdrawalErrorType.entries, errorV1) }
            } else {
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                // If neither format can be read, errorType is null, and the when below sends it to
                // the detail popup.
                null
            }
        }

    // Six input or session errors get a short failure snackbar that uses the type's own message. A
    // null result or any other match, such as an unparsed body, shows the detail popup built from
    // the original exception.
    when (errorType) {
        WithdrawalErrorType.INVALID_CURRENCY,
        WithdrawalErrorType.INVALID_BLOCKCHAIN_NAME,
        WithdrawalErrorType.INVALID_TAG,
        WithdrawalErrorType.INVALID_MEMO,
        WithdrawalErrorType.MAX_EXCEEDED,
        WithdrawalErrorType.INVALID_SESSION_TOKEN-> {
            emit(
                ShowBasicSnackBarAction(
                    message = errorType.errorMsg,
                    localStartIconType = LocalStartIconType.FAILURE
                )
            )
        }

        else -> with(processor) { showDetailErrorPopup(this@handleConfirmActionError, e) }
    }
}
