/*
 * Maps an HTTP failure of a V2 position close into a PositionCloseV2FailedAction, keyed by the
 * request id, and emits it to the flow. The checks run in order and stop at the first match: no
 * network, then HTTP 401, then the parsed error body. The body is read as V2 first, and as V1 only
 * when V2 yields no error. If neither yields one, the type is null.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.PositionV2ErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CloseActionProcessor.emitPositionCloseV2HttpError(
    action: PositionCloseV2Action,
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    // Connectivity is checked before the status code, so an offline device reports NetworkError
    // whatever code the exception carries.
    if (deviceHelper.isNetworkConnected().not()) {
        Logger.i("OrderForm", "Network is disconnected. ${e.localizedMessage}", category = "positionCloseV2")
        collector.emit(
            PositionCloseV2FailedAction(
                requestId = action.req.requestId,
                type = PositionV2ErrorType.NetworkError,
                errorCodeMsg = "Network",
            )
        )
        return
    }
    if (e.rawCode == HttpResponseStatus.Unauthorized.code) {
        Logger.i("OrderForm", "Session expired. ${e.localizedMessage}", category = "positionCloseV2")
        collector.emit(
            PositionCloseV2FailedAction(
                requestId = action.req.requestId,
                type = PositionV2ErrorType.SessionExpired,
            )
        )
        return
    }
    // Try the V2 error body first, then fall back to the V1 error string
    val errorBodyV2 = e.parseIntoErrorBodyV2()
    // A V2 body that parses but has a null error field also falls through to the V1 parse.
    val errorV2: PositionV2ErrorType? = if (errorBodyV2?.error != null) {
        findMatches(PositionV2ErrorType.entries, errorBodyV2)
    } else {
        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val errorV1 = e.parseIntoErrorBodyV1()?.error
        if (errorV1 != null) {
            findMatches(PositionV2ErrorType.entries, errorV1)
        } else {
            Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
            // A null type still produces a failed action, with errorCodeMsg taken from
            // e.print(null).
            null
        }
    }
    collector.emit(
        PositionCloseV2FailedAction(
            requestId = action.req.requestId,
            type = errorV2,
            errorCodeMsg = e.print(errorV2),
        )
    )
}
