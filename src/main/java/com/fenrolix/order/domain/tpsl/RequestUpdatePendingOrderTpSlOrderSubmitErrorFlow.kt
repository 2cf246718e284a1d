/*
 * Turns an HTTP failure from a pending-order TP/SL update into a user-facing message. The parsed
 * error body is matched against every OrderV2ErrorType entry. The match decides between a
 * snackbar, a popup with that type's message, or a generic popup.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TpSlActionProcessor.handleRequestUpdatePendingOrderTpSlOrderSubmitError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    // Try the V2 error body first, then fall back to the V1 body
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // The V2 body is used only when it parsed and its error field is non-null; otherwise a warning
    // is logged and the V1 body is tried.
    val errorType = if (errorBodyV2?.error != null) {
        findMatches(OrderV2ErrorType.entries, errorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val error = e.parseIntoErrorBodyV1()?.error
        // When neither body yields an error, errorType stays null and the generic popup is used
        // below.
        if (error != null) {
            findMatches(OrderV2ErrorType.entries, error)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }
    // An unknown position is the one matched type shown as a snackbar instead of a popup.
    if (errorType == OrderV2ErrorType.UnknownPosition) {
        messageHandler.showBasicSnackBarAction(
            iconType = LocalStartIconType.FAILURE,
            message = "Order failed as the position is unavailable."
        )
    } else if (errorType != null) {
        messageHandler.showDetailErrorPopup(e, errorType.errorMsg)
    } else {
        messageHandler.showDetailErrorPopup(e)
    }
}
