/*
 * Turns an HTTP failure from a perp conditional order submit into one OrderSubmitV2FailedAction,
 * emitted on the given flow collector. Before emitting, it reports the failed call to the
 * app-start timing helper and logs it. Device connectivity is checked first, so an offline device
 * is always reported as a network error, whatever the response code. Online, a 401 maps to session
 * expiry, and any other code goes through error-body parsing, with matching against
 * OrderV2ErrorType entries delegated to the processor. Request id and side always come from the
 * request action given at construction.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2

import kotlinx.coroutines.flow.FlowCollector

internal class PerpConditionalOrderHttpErrorCollector(
    private val processor: OrderActionProcessor,
    private val requestAction: RequestPerpConditionalOrderAction
) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        // Connectivity is checked before the status code, so a 401 that arrives while the device
        // reports no network still goes out as a Network error.
        if (!processor.deviceHelper.isNetworkConnected()) {
            // Network Error
            processor.appStartTTIHelper.onOrderApiCallEnd(
                success = false,
                errorCode = "network_errors",
                errorMessage = e.localizedMessage
            )
            Logger.i(
                tag = "OrderForm",
                message = "Network is disconnected. ${e.localizedMessage}",
                category = "requestPerpConditionalOrderSubmit"
            )
            // The action carries the BadGateway code as its HTTP error code, not e.rawCode.
            collector.emit(
                OrderSubmitV2FailedAction(
                    requestId = requestAction.reqVO.requestId,
                    type = OrderV2ErrorType.Network,
                    side = requestAction.reqVO.side,
                    httpErrorCode = HttpResponseStatus.BadGateway.code
                )
            )
        } else {
            if (e.rawCode == HttpResponseStatus.Unauthorized.code) {
                // Session Expired
                processor.appStartTTIHelper.onOrderApiCallEnd(
                    success = false,
                    errorCode = "api_errors",
                    errorMessage = e.localizedMessage
                )
                Logger.i(
                    tag = "OrderForm",
                    message = "Session expired. ${e.localizedMessage}",
                    category = "requestPerpConditionalOrderSubmit"
                )
                // Unlike the other two branches, no httpErrorCode is passed for session expiry.
                collector.emit(
                    OrderSubmitV2FailedAction(
                        requestId = requestAction.reqVO.requestId,
                        type = OrderV2ErrorType.SessionExpired,
                        side = requestAction.reqVO.side
                    )
                )
            } else {
                // Http Error
                processor.appStartTTIHelper.onOrderApiCallEnd(
                    success = false,
                    errorCode = "api_errors",
                    errorMessage = e.localizedMessage
                )
                val errorVO = e.parseIntoErrorBodyV2()
                // The V2 body counts as parsed only when both the body and its error field are
                // non-null; otherwise the V1 format is tried as a fallback.
                val errorType: OrderV2ErrorType? = if (errorVO != null && errorVO.error != null) {
                    processor.findMatches(OrderV2ErrorType.entries, errorVO)
                } else {
                    Logger.w(
                        tag = "ErrorHandlerV2",
                        message = "Error parsing error body: ${e.cause?.message}"
                    )
                    // The V1 body is used only through its error field, and a null body or null
                    // field both lead to the null branch.
                    val errorMessage = e.parseIntoErrorBodyV1()?.error
                    if (errorMessage != null) {
                        processor.findMatches(
                            OrderV2ErrorType.entries,
                            errorMessage
                        )
                    } else {
                        Logger.e(
                            tag = "ErrorHandlerV1",
                            message = "Error parsing error body: ${e.cause?.message}"
                        )
                        // A null type is not dropped: the action below is still emitted with type
                        // null, together with the raw HTTP code.
                        null
                    }
                }
                Logger.i(
                    tag = "OrderForm",
                    message = "Http Response Error. $errorType ${e.localizedMessage}",
                    category = "requestPerpConditionalOrderSubmit"
                )
                // This branch alone fills errorCodeMsg, built from the exception and the matched
                // type, which may be null.
                collector.emit(
                    OrderSubmitV2FailedAction(
                        requestId = requestAction.reqVO.requestId,
                        type = errorType,
                        side = requestAction.reqVO.side,
                        errorCodeMsg = e.print(errorType),
                        httpErrorCode = e.rawCode
                    )
                )
            }
        }
    }
}
