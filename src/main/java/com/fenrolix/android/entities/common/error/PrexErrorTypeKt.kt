/*
 * Supplies the user-facing error text for network, server and order-rejection failures. Most cases
 * are fixed private message constants. Three public functions build text at runtime: a reduce-only
 * rejection that names the order side and a support domain, a message chosen from an HTTP status
 * code and a server message, and a debug string that pairs a V2 error code with a request id. The
 * functions share no state and can be called in any order.
 */
package com.fenrolix.android.entities.common.error

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.toNameLowerCase

// UI error messages
private const val UnstableNetworkMsg = "Oops! Unstable connection detected. Please check your internet and try again."
private const val NetworkErrorMsg = "You are not connected to the internet.\\nPlease check your connection to continue."
private const val ServerErrorMsg = "There was an unexpected server error.\nPlease try again later."
private const val ClientNetworkErrorMsg = "There was an unexpected network error.\nPlease try again later."
private const val UnavailableErrorMsg = "Your order has failed.\nShould the problem persist.\nPlease contact our customer support."
private const val InvalidTriggerTimestampMsg = "Please ensure the format is correct and the time is in the future."
private const val InvalidTriggerPriceRatioMsg = "The entered percentage is not valid. Adjust the value and try again."
private const val TooLowPriceMsg = "Your order cannot be executed since the trigger price is too low."
private const val TooHighPriceMsg = "Your order cannot be executed since the trigger price is too high."
private const val RiskOfLiquidationMsg = "Your order cannot be executed due to risk of immediate liquidation."
private const val BalanceNotEnoughMsg = "You don\u2019t have enough funds to place the order.\nPlease make a deposit."
private const val TooLargePositionsMsg = "Your order amount is too large to execute.\nPlease try putting a different amount."
private const val AlreadyPossessedMsg = "You have already purchased this product. Please check open positions in asset tab."
private const val TooManyPositionsMsg = "Your positions are maxed out."
private const val TooManyOrdersMsg = "You've reached the maximum number of orders (including Pending, Take Profit, and Stop Loss).\nReduce existing orders to add more."
private const val PositionAlreadyClosedMsg = "Your position has already been close.\nPlease check the open positions in asset tab."
private const val PriceQtyErrorMsg = "We were not able to close your position.\nPlease try again.\nIf the problem persists,\nplease contact 24/7 customer support."
private const val UnknownPositionMsg = "Order failed as the position is unavailable."
private const val InvalidPriceMsg = "Failed to execute your order. This may be caused by rapid price changes or slow network conditions.\nPlease try again."
private const val InvalidReduceOnlyOrderMsg = "Invalid order: Reduce-Only enabled.\nOpening or increasing a position is not allowed."
private const val OrderInsufficientLiquidityMsg = "Your order can\u2019t be filled under the current market conditions.\nPlease reduce the order size or try again later."
private const val PositionInsufficientLiquidityMsg = "Your position can\u2019t be closed under the current market conditions.\nPlease reduce the order size or try again later."
private const val RejectedAroundFundingTimeMsg = "Trading is temporarily paused. Try again shortly."
private const val SpotTradingLimitExceededMsg = "Daily trading buy/sell limit reached.\nPlease try again tomorrow."
private const val TradingSuspensionSymbolMsg = "Trading has been temporarily paused to protect your asset.\nPlease try again later or contact support@exchange.example"
/**
 * The side goes into the text in its toNameLowerCase() form. The domain follows "support@" to form
 * the contact address, so pass it without a leading "@".
 */
fun buildReduceOnlyErrorMsg(side: OrderSide, domain: String) =
    "Currently, orders cannot be placed for this symbol as the maximum open interest limit for " +
            "${side.toNameLowerCase()} positions has been reached.\n\n" +
            "Try again when open interest decreases or contact support@${domain} for guidance."


/**
 * Picks a base message, then appends the status code when one is given. Both arguments are
 * optional. Example: getHttpErrorMsg(msg = "Busy") returns "Busy", and getHttpErrorMsg() returns
 * the generic server error text with no suffix.
 */
fun getHttpErrorMsg(code: Int? = null, msg: String? = null): String {
    // The gateway and timeout checks come first, so for those two codes any server msg is dropped
    // in favour of the client network text. A null code matches neither check and falls through to
    // the msg checks.
    val defaultErrorMsg = when {
        code == HttpResponseStatus.BadGateway.code -> ClientNetworkErrorMsg
        code == HttpResponseStatus.ClientTimeout.code -> ClientNetworkErrorMsg
        msg == null -> ServerErrorMsg
        else -> msg
    }
    // The suffix is added after whichever base text was chosen, including for gateway and timeout
    // codes. A null code adds nothing.
    return defaultErrorMsg + (code?.let { " (Error Code: $code)" } ?: "")
}


/**
 * Joins the two values with a blank line between them, without validating or trimming either one.
 */
fun buildV2ErrorDebugMessage(errorCode: String, requestId: String): String {
    return "ErrorCode: $errorCode\n\nrequestId: $requestId"
}
