/*
 * Turns an HTTP failure from the withdrawal address check into a form action. It parses the error
 * body as V2 and falls back to V1, then matches the body to a WithdrawalErrorType. It then either
 * emits ShowAddressErrorAction with that type's message or hands off to showDetailErrorPopup.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.domain.domain.withdrawalV2.WithdrawalErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun WithdrawalFormActionProcessor.handleAddressValidateError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    val (errCode, errMsg) = parseError(e)
    // 서버 인식 에러
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // V1 parsing is tried only when the V2 body or its error field is null. If both parses fail,
    // errType is null and falls to the generic popup branch.
    val errType = if (errorBodyV2?.error != null) {
        findMatches(WithdrawalErrorType.entries, errorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val error = e.parseIntoErrorBodyV1()?.error
        if (error != null) {
            findMatches(WithdrawalErrorType.entries, error)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }
    // Address-level errors are shown inline next to the address field instead of in a popup.
    when (errType) {
        WithdrawalErrorType.ADDRESS_VALIDATION_FAILED,
        WithdrawalErrorType.ADDRESS_NOT_REGISTERED,
        WithdrawalErrorType.SENDER_ADDRESS_NOT_REGISTERED,
        WithdrawalErrorType.INVALID_PARAMETER,
        WithdrawalErrorType.SAME_ADDRESS,
        WithdrawalErrorType.WITHDRAWAL_BLOCKED -> {
            collector.emit(
                ShowAddressErrorAction(
                    invalidAddressMsg = errType.errorMsg
                )
            )
        }

        WithdrawalErrorType.DESTINATION_TAG_VALIDATION_FAILED,
        WithdrawalErrorType.DESTINATION_MEMO_VALIDATION_FAILED -> {
            // Tag and memo failures use the popup, passing the matched type's own message.
            this.showDetailErrorPopup(collector, e, errType.errorMsg)
        }

        else -> {
            // Unmatched or null types reach the popup with no message override.
            this.showDetailErrorPopup(collector, e)
        }
    }
}
