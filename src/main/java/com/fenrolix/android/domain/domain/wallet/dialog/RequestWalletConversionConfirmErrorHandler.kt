/*
 * Turns an HTTP failure from a conversion confirm into feedback for the user. The error body is
 * parsed in the V2 format first and, when that yields no error, in the V1 format. Whichever one
 * succeeds is matched against the ConversionErrorType entries. Only REQUEST_FAIL gets a specific
 * toast; every other match, no match or an unparsable body shows a one-button dialog built from
 * the raw HTTP status.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.domain.domain.message.ShowErrorToastAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.getHttpErrorMsg
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun WalletDialogActionProcessor.requestWalletConversionConfirmHandleError(
  collector: FlowCollector<Action>,
  e: HttpResponseException
) {
  // Declared without a value, so each branch below must assign it exactly once before it is read.
  val errorObj: ConversionErrorType?
  val errorResponseV2 = e.parseIntoErrorBodyV2()
  if (errorResponseV2?.error != null) {
    errorObj = findMatches(ConversionErrorType.entries, errorResponseV2)
  } else {
    // Reached when V2 parsing returned null or its error field was null; the log records only the
    // message of the exception's cause.
    Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
    val errorResponse = e.parseIntoErrorBodyV1()
    val error = errorResponse?.error
    if (error != null) {
      errorObj = findMatches(ConversionErrorType.entries, error)
    } else {
      Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
      // Null never equals REQUEST_FAIL, so an unparsable body falls through to the generic dialog.
      errorObj = null
    }
  }

  // Neither path emits to collector; all feedback goes through the dispatcher.
  if (errorObj == ConversionErrorType.REQUEST_FAIL) {
    dispatcher.dispatchAfterStream(
      ShowErrorToastAction(
        errorMessageStr = "Conversion failed."
      )
    )
    // Returning here keeps the generic dialog from also being shown.
    return
  }

  // Any other or unknown error falls back to a generic dialog for the HTTP status.
  dispatcher.dispatchAfterStream(
    ShowOneBtnSimpleDialogAction("Error", getHttpErrorMsg(e.rawCode), "Dismiss")
  )
}
