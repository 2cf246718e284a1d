/*
 * Turns an order failure into the error result shown to the user, or null when no error screen
 * should appear. The error type chooses the message and the button label, and every result carries
 * one debug text built from the input and details. Session errors give null. Any other type,
 * including a null one, falls to a default branch that uses the type's own message or a message
 * derived from the HTTP code.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.common.error.buildReduceOnlyErrorMsg
import com.fenrolix.android.entities.common.error.buildV2ErrorDebugMessage
import com.fenrolix.android.entities.common.error.getHttpErrorMsg
import com.fenrolix.android.entities.order.OrderResultVO
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.data.config.PrexApiEndpoint

fun processOrderError(
    details: String,
    errorType: OrderV2ErrorType?,
    input: String,
    orderSide: OrderSide,
    code: Int?
): OrderResultVO.Error? {
    // Built once before branching so every returned Error shares it; the session branch builds it
    // too and then drops it.
    val debugMsg = buildV2ErrorDebugMessage(input, details)
    // Network-type errors use the localized Dismiss string, while the other dismiss cases use a
    // literal label; the remaining groups differ only in button text.
    return when (errorType) {
        OrderV2ErrorType.Network,
        OrderV2ErrorType.Unavailable,
        OrderV2ErrorType.TemporarilyUnavailableSymbol -> OrderResultVO.Error(
            type = errorType,
            message = errorType?.errorMsg.orEmpty(),
            debugMessage = debugMsg,
            buttonText = ResourceProvider.getString(R.string.Common_r250401_Dismiss)
        )

        OrderV2ErrorType.PositionCreate,
        OrderV2ErrorType.CannotOpenPosition -> OrderResultVO.Error(
            type = errorType,
            message = errorType?.errorMsg.orEmpty(),
            debugMessage = debugMsg,
            buttonText = "Go to Assets"
        )

        OrderV2ErrorType.RiskOfLiquidation,
        OrderV2ErrorType.TradingSuspensionSymbol,
        OrderV2ErrorType.TooManyOrders,
        OrderV2ErrorType.InvalidPrice,
        OrderV2ErrorType.InsufficientLiquidity,
        OrderV2ErrorType.InvalidReduceOnlyOrder,
        OrderV2ErrorType.TooHighPrice,
        OrderV2ErrorType.TooLowPrice -> OrderResultVO.Error(
            type = errorType,
            message = errorType?.errorMsg.orEmpty(),
            debugMessage = debugMsg,
            buttonText = "Dismiss"
        )

        OrderV2ErrorType.PositionQty,
        OrderV2ErrorType.TooHighQty,
        OrderV2ErrorType.TooHighAmount -> OrderResultVO.Error(
            type = errorType,
            message = errorType?.errorMsg.orEmpty(),
            debugMessage = debugMsg,
            buttonText = "Try again"
        )

        // Only branch whose message is not the type's own errorMsg: it is built from the order
        // side and the public API base URL, which is why orderSide is a parameter.
        OrderV2ErrorType.ReduceOnly -> OrderResultVO.Error(
            type = errorType,
            message = buildReduceOnlyErrorMsg(orderSide, PrexApiEndpoint.Public.baseUrl),
            debugMessage = debugMsg,
            buttonText = "Dismiss",
        )

        OrderV2ErrorType.RejectedAroundFundingTime -> OrderResultVO.Error(
            type = errorType,
            message = errorType?.errorMsg.orEmpty(),
            debugMessage = debugMsg,
            buttonText = "Ok"
        )

        OrderV2ErrorType.BalanceNotEnough,
        OrderV2ErrorType.NotEnoughBalance -> OrderResultVO.Error(
            type = errorType,
            message = errorType?.errorMsg.orEmpty(),
            debugMessage = debugMsg,
            buttonText = "Go to Asset"
        )

        // Session problems produce no error result, so callers receive null. In the default
        // branch, a null errorType with code 404 takes its message from getHttpErrorMsg(404), and
        // code is read nowhere else.
        OrderV2ErrorType.SessionInvalid, OrderV2ErrorType.SessionExpired, OrderV2ErrorType.InvalidSession -> null
        else -> OrderResultVO.Error(
            type = errorType,
            message = errorType?.errorMsg ?: getHttpErrorMsg(code),
            debugMessage = debugMsg,
            buttonText = ResourceProvider.getString(R.string.Common_r250401_Dismiss)
        )
    }
}
