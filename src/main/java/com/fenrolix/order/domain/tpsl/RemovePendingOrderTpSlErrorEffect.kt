/*
 * Turns a failed pending-order TP/SL removal into an error popup, showing a message from
 * OrderV2ErrorType when the response body maps to one and a generic detail popup otherwise.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TpSlActionProcessor.removePendingOrderTpSlErrorEffect(
    collector: FlowCollector<Action>,
    e: HttpResponseException
) {
    // Try the V2 error body first, then fall back to the V1 error body.
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // The V2 body counts only when its error field is non-null, so a V2 body that parses with a
    // null error still falls through to V1.
    val errorType: OrderV2ErrorType? = if (errorBodyV2?.error != null) {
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
    // When no type matched, or neither body parsed, the popup gets only the exception.
    errorType
        ?.let { val message = errorType.errorMsg; messageHandler.showDetailErrorPopup(e, message) }
        ?: messageHandler.showDetailErrorPopup(e)
}
