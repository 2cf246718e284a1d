/*
 * Turns a failed update of a pending order's TP/SL ratio into user feedback. It parses the HTTP
 * error body, maps it to an OrderV2ErrorType, and shows either a snackbar or an error popup
 * through messageHandler.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TpSlRatioActionProcessor.handleUpdatePendingOrderTpSlRatioError(
	collection: FlowCollector<Action>,
	e: HttpResponseException
) {
	// Try the V2 error body first, then fall back to the V1 body
	val errorBodyV2 = e.parseIntoErrorBodyV2()
	val enum = if (errorBodyV2?.error != null) {
		findMatches(OrderV2ErrorType.entries, errorBodyV2)
	} else {
		Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
		val error = e.parseIntoErrorBodyV1()?.error
		if (error != null) {
			findMatches(OrderV2ErrorType.entries, error)
		} else {
			Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
			null
		}
	}
	// UnknownPosition shows a fixed failure snackbar instead of a popup. Any other matched type
	// passes its errorMsg to the popup. A body that cannot be parsed or matched falls back to the
	// generic popup for e.
	if (enum == OrderV2ErrorType.UnknownPosition) {
		messageHandler.showBasicSnackBarAction(
			iconType = LocalStartIconType.FAILURE,
			message = "Order failed as the position is unavailable.",
		)
	} else if (enum != null) {
		messageHandler.showDetailErrorPopup(e, enum.errorMsg)
	} else {
		messageHandler.showDetailErrorPopup(e)
	}
}
