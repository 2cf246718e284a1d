/*
 * Turns an HTTP error from address verification into an action. The error body is parsed into a
 * WithdrawalErrorType. Address-related types become an inline address error, and any other type
 * goes to the detail error popup; so does a body neither parser can read.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.domain.domain.withdrawalV2.WithdrawalErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AddressBookEditActionProcessor.handleOpenVerifyError(
  collector: FlowCollector<Action>,
  e: HttpResponseException,
) {
  // Try the V2 error body first, then fall back to the V1 body
  val errorBodyV2 = e.parseIntoErrorBodyV2()
  // If neither parse yields an error, type stays null, and the when below sends it to the popup.
  val type = if (errorBodyV2?.error != null) {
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
  } as WithdrawalErrorType?
  when (type) {
    // These six types appear against the address, using the type's errorMsg, instead of a popup.
    WithdrawalErrorType.ADDRESS_VALIDATION_FAILED,
    WithdrawalErrorType.ADDRESS_NOT_REGISTERED,
    WithdrawalErrorType.SENDER_ADDRESS_NOT_REGISTERED,
    WithdrawalErrorType.INVALID_PARAMETER,
    WithdrawalErrorType.SAME_ADDRESS,
    WithdrawalErrorType.WITHDRAWAL_BLOCKED,
    -> collector.emit(
      ShowAddressErrorAction(
        type.errorMsg
      )
    )

    else -> {
      showDetailErrorPopup(collector, e)
    }
  }

}
