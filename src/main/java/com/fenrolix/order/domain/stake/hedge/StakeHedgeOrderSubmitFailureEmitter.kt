/*
 * Turns a failed hedge order submission into exactly one failure action emitted on the flow. The
 * checks run in a fixed order: a missing network connection wins over any HTTP status, then 401
 * maps to session expiry, and only after that is the error body parsed. Parsing tries the V2 body
 * shape first and falls back to V1, and the type is left null if neither yields an error.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

/**
 * - 네트워크 오류 / 401 / 그 외 HTTP 오류를 분기해서 실패 액션 1건 emit.
 */
internal suspend fun FlowCollector<Action>.emitOrderSubmitFailure(
    requestAction: RequestStakeHedgeOrderSubmitAction,
    processor: StakeHedgeActionProcessor,
    e: HttpResponseException,
) {
    val requestId = requestAction.req.requestId
    when {
        // Checked before the status code, so an offline device reports Network with BadGateway's
        // code even when the exception itself carries 401.
        !processor.deviceHelper.isNetworkConnected() -> {
            Logger.i("[CheckOrderErrorType] network is disconnected")
            emit(
                ResponseStakeHedgeOrderSubmitFailedAction(
                    requestId = requestId,
                    type = OrderV2ErrorType.Network,
                    side = requestAction.orderSide,
                    httpErrorCode = HttpResponseStatus.BadGateway.code
                )
            )
        }

        // The session-expired action carries no httpErrorCode or errorCodeMsg, unlike the other
        // two branches.
        e.rawCode == HttpResponseStatus.Unauthorized.code -> {
            Logger.i("[CheckOrderErrorType] session expired")
            emit(
                ResponseStakeHedgeOrderSubmitFailedAction(
                    requestId = requestId,
                    type = OrderV2ErrorType.SessionExpired,
                    side = requestAction.orderSide
                )
            )
        }

        else -> {
            // The processor is used through its HttpErrorHandler side, only for findMatches.
            val httpErrorHandler: HttpErrorHandler = processor
            // V2 에러 바디를 먼저 시도하고, 실패하면 V1 에러 바디로 매칭
            val errorBodyV2 = e.parseIntoErrorBodyV2()
            // A V2 body that parses but has a null error is treated like a failed parse and falls
            // through to V1.
            val errorType = if (errorBodyV2?.error != null) {
                httpErrorHandler.findMatches(OrderV2ErrorType.entries, errorBodyV2)
            } else {
                Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
                val error = e.parseIntoErrorBodyV1()?.error
                if (error != null) {
                    httpErrorHandler.findMatches(OrderV2ErrorType.entries, error)
                } else {
                    Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                    null
                }
            }
            Logger.i("[CheckOrderErrorType] $errorType / ${e.cause?.message}")

            // errorType can be null here when both parses fail; it is still passed as the type and
            // to e.print.
            emit(
                ResponseStakeHedgeOrderSubmitFailedAction(
                    requestId = requestId,
                    type = errorType,
                    side = requestAction.orderSide,
                    errorCodeMsg = e.print(errorType),
                    httpErrorCode = e.rawCode
                )
            )
        }
    }
}
