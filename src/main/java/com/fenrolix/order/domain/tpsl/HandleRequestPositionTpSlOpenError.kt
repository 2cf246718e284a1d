/*
 * Handles an HTTP failure from opening a TP/SL order on a position. It records an error-toast
 * analytics event with the request's trigger price, then resolves an OrderV2ErrorType from the
 * response body, trying the V2 format first and the V1 format second. Two known types get a fixed
 * failure snackbar. Any other matched type gets a detail popup with its errorMsg, and no match
 * gets the popup with the exception alone.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV1VO
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV2VO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2

internal suspend fun TpSlActionProcessor.handleRequestPositionTpSlOpenError(e: HttpResponseException, action: RequestPositionTpSlOpenOrderAction) {
    // The trigger price is reported under the ClosingPrice param, matching the field the remove
    // handler uses for its closing price.
    analyticsHelper.sendEvent(
        AnalyticsEvent.OrderUpdateToastView,
        mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.MsgType to "error",
            AnalyticsEventParam.ClosingPrice to action.reqVO.triggerPrice
        )
    )
    val errorBodyV2: PrexAPIErrorBodyV2VO? = e.parseIntoErrorBodyV2()
    // Falls back to the V1 error body when the V2 body carries no error.
    val errorV2: OrderV2ErrorType? = if (errorBodyV2?.error != null) {
        findMatches(OrderV2ErrorType.entries, errorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val errorBodyV1: PrexAPIErrorBodyV1VO? = e.parseIntoErrorBodyV1()
        val error = errorBodyV1?.error
        if (error != null) {
            findMatches(OrderV2ErrorType.entries, error)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            null
        }
    }
    when(errorV2) {
        // These two cases are listed ahead of else, so they show a short snackbar instead of the
        // popup.
        OrderV2ErrorType.UnknownPosition -> {
            messageHandler.showBasicSnackBarAction(
                iconType = LocalStartIconType.FAILURE,
                message = "Order failed as the position is unavailable."
            )
        }
        OrderV2ErrorType.RejectedAroundFundingTime -> {
            messageHandler.showBasicSnackBarAction(
                iconType = LocalStartIconType.FAILURE,
                message = "Trading is temporarily paused. Try again shortly."
            )
        }
        null -> {
            // This branch is reached when neither body yielded an error or findMatches found no
            // type.
            messageHandler.showDetailErrorPopup(exception = e)
        }
        else -> {
            messageHandler.showDetailErrorPopup(exception = e, message = errorV2.errorMsg)
        }
    }
}
