/*
 * Handles an HTTP failure from removing TP/SL. It first records an error-toast analytics event,
 * then tries to resolve an OrderV2ErrorType from the response body, reading the V2 format first
 * and the V1 format second. It then shows a detail error popup. The popup carries the matched
 * type's errorMsg when a type is found, and only the exception otherwise.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV1VO
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV2VO
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2

internal suspend fun TpSlActionProcessor.handleRemoveTpSlError(e: HttpResponseException, action: RemoveTpSlAction) {
    // The event is sent before any parsing, so it fires even when no error type can be matched.
    analyticsHelper.sendEvent(
        AnalyticsEvent.OrderUpdateToastView,
        mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.MsgType to "error",
            AnalyticsEventParam.ClosingPrice to action.closingPrice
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
        // A null result covers both a body that parsed in neither format and a body that
        // findMatches could not map to a type.
        null -> messageHandler.showDetailErrorPopup(exception = e)
        else -> messageHandler.showDetailErrorPopup(exception = e, message = errorV2.errorMsg)
    }
}
