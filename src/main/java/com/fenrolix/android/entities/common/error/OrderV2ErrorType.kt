/*
 * Lists the order error codes. Each constant pairs a type string, always identical to its constant
 * name here, with a message for the user. A constant without its own message gets the generic
 * server error text. Several pairs of codes, such as NotEnoughBalance and BalanceNotEnough or
 * CannotOpenPosition and PositionCreate, carry the same message, so both codes show the same text.
 */
package com.fenrolix.android.entities.common.error

enum class OrderV2ErrorType(
    override val type: String,
    override val errorMsg: String = "There was an unexpected server error.\nPlease try again later."
): PrexErrorTypeV2 {
    /**
     * The first three constants take the default generic message.
     */
    InvalidRequest(type = "InvalidRequest"),
    UnknownSymbol(type = "UnknownSymbol"),
    InvalidTimestamp(type = "InvalidTimestamp"),
    /**
     * TooLowPrice and TooHighPrice talk about the trigger price. In PositionV2ErrorType the same
     * type strings refer to closing a position.
     */
    TooLowPrice(
        type = "TooLowPrice",
        errorMsg = "Your order cannot be executed since the trigger price is too low."
    ),
    TooHighPrice(
        type = "TooHighPrice",
        errorMsg = "Your order cannot be executed since the trigger price is too high."
    ),
    InvalidPricePrecision(type = "InvalidPricePrecision"),

    /**
     * TooHighAmount, TooHighQty and PositionQty share one message about the amount being too
     * large.
     */
    TooHighAmount(
        type = "TooHighAmount",
        errorMsg = "Your order amount is too large to execute.\nPlease try putting a different amount."
    ),
    TooHighQty(
        type = "TooHighQty",
        errorMsg = "Your order amount is too large to execute.\nPlease try putting a different amount."
    ),

    TooLowAmount(type = "TooLowAmount"),
    LeverageTooHigh(type = "LeverageTooHigh"),

    /**
     * Same message as BalanceNotEnough further down.
     */
    NotEnoughBalance(
        type = "NotEnoughBalance",
        errorMsg = "You don’t have enough funds to place the order.\nPlease make a deposit."
    ),

    /**
     * Same message as PositionCreate further down.
     */
    CannotOpenPosition(
        type = "CannotOpenPosition",
        errorMsg ="You have already purchased this product. Please check open positions in asset tab."
    ),
    UnknownPosition(type = "UnknownPosition"),
    RiskOfLiquidation(
        type = "RiskOfLiquidation",
        errorMsg = "Your order cannot be executed due to risk of immediate liquidation."
    ),
    ReduceOnly(type = "ReduceOnly"),
    /**
     * The message ends with a support contact for the user.
     */
    TradingSuspensionSymbol(
        type = "TradingSuspensionSymbol",
        errorMsg = "Trading has been temporarily paused to protect your asset.\nPlease try again later or contact support@company.example"
    ),
    TooManyPositions(
        type = "TooManyPositions",
        errorMsg = "Your positions are maxed out."
    ),
    /**
     * The message counts pending, take-profit and stop-loss orders toward the limit.
     */
    TooManyOrders(
        type = "TooManyOrders",
        errorMsg = "You've reached the maximum number of orders (including Pending, Take Profit, and Stop Loss).\nReduce existing orders to add more."
    ),
    SpotTradingLimitExceeded(
        type = "SpotTradingLimitExceeded",
        errorMsg = "Daily trading buy/sell limit reached.\nPlease try again tomorrow."
    ),
    InvalidTriggerTimestamp(
        type="InvalidTriggerTimestamp",
        errorMsg = "Please ensure the format is correct and the time is in the future."
    ),
    InvalidTriggerPriceRatio(
        type = "InvalidTriggerPriceRatio",
        errorMsg = "The entered percentage is not valid. Adjust the value and try again."
    ),
    /**
     * The continuation lines are indented differently from the other constants; the values work
     * the same way.
     */
    InvalidReduceOnlyOrder(
    type = "InvalidReduceOnlyOrder",
    errorMsg = "Invalid order: Reduce-Only enabled.\nOpening or increasing a position is not allowed."
    ),
    /**
     * SessionExpired and InvalidSession set an empty message instead of the default, unlike
     * SessionInvalid at the end, which keeps the default.
     */
    SessionExpired(type="SessionExpired", errorMsg = ""),
    InvalidSession(type="InvalidSession", errorMsg = ""),
    RateLimit(type = "RateLimit"),

    Internal(type = "Internal"),
    /**
     * Unavailable and TemporarilyUnavailableSymbol share a three-line message asking the user to
     * contact support.
     */
    Unavailable(
        type = "Unavailable",
        errorMsg = "Your order has failed.\nShould the problem persist.\nPlease contact our customer support."
    ),

    TemporarilyUnavailableSymbol(
        type = "TemporarilyUnavailableSymbol",
        errorMsg = "Your order has failed.\nShould the problem persist.\nPlease contact our customer support."
    ),

    /**
     * Named Network here with type "Network". PositionV2ErrorType uses NetworkError with a
     * different type string and message.
     */
    Network(
        type="Network",
        errorMsg = "Oops! Unstable connection detected. Please check your internet and try again."
    ),
    Unknown(type="Unknown"),


    /**
     * Request, Symbol and Timestamp take the default message, like InvalidRequest, UnknownSymbol
     * and InvalidTimestamp above.
     */
    Request(type = "Request"),
    Symbol(type = "Symbol"),
    Timestamp(type = "Timestamp"),
    /**
     * Asks the user to retry, pointing to price movement or a slow network.
     */
    InvalidPrice(
        type = "InvalidPrice",
        errorMsg = "Failed to execute your order. This may be caused by rapid price changes or slow network conditions.\nPlease try again."
    ),
    InvalidQtyPrecision(type = "InvalidQtyPrecision"),
    QtySmall(type = "QtySmall"),
    OrderQty(type = "OrderQty"),
    /**
     * Repeats the TooHighAmount message.
     */
    PositionQty(
        type = "PositionQty",
        errorMsg = "Your order amount is too large to execute.\nPlease try putting a different amount."
    ),
    Leverage(type = "Leverage"),
    BalanceNotEnough(
        type = "BalanceNotEnough",
        errorMsg = "You don’t have enough funds to place the order.\nPlease make a deposit."
    ),
    PositionCreate(
        type = "PositionCreate",
        errorMsg = "You have already purchased this product. Please check open positions in asset tab."
    ),
    /**
     * The trailing comma after errorMsg is allowed in Kotlin argument lists.
     */
    RejectedAroundFundingTime(
        type = "RejectedAroundFundingTime",
        errorMsg = "Trading is temporarily paused. Try again shortly.",
    ),
    InvalidAccountTradeMode(type = "InvalidAccountTradeMode"),

    /**
     * Asks the user to lower the order size or wait.
     */
    InsufficientLiquidity(
        type = "InsufficientLiquidity",
        errorMsg = "Your order can’t be filled under the current market conditions.\nPlease reduce the order size or try again later.",
    ),

    /**
     * Takes the default message, unlike the empty messages on SessionExpired and InvalidSession.
     */
    SessionInvalid(type = "SessionInvalid"),
}
