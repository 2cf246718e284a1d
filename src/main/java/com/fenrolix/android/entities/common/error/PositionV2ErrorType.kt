/*
 * Lists the position error codes, mostly about closing a position. Each constant pairs a type
 * string with a message for the user, and constants without their own message get the generic
 * server error text. Many type strings also appear in OrderV2ErrorType but carry different
 * messages here. For example, TooHighPrice here reports a failed close rather than a bad trigger
 * price, and NotEnoughBalance and CannotOpenPosition fall back to the default.
 */
package com.fenrolix.android.entities.common.error

enum class PositionV2ErrorType(
    override val type: String,
    override val errorMsg: String = "There was an unexpected server error.\nPlease try again later."
) : PrexErrorTypeV2 {
    /**
     * Takes the default message here, unlike the order version.
     */
    CannotOpenPosition(type = "CannotOpenPosition"),
    Internal(type = "Internal"),
    /**
     * Unavailable and TemporarilyUnavailableSymbol share the same text as in OrderV2ErrorType.
     */
    Unavailable(
        type = "Unavailable",
        errorMsg = "Your order has failed.\nShould the problem persist.\nPlease contact our customer support."
    ),
    TemporarilyUnavailableSymbol(
        type = "TemporarilyUnavailableSymbol",
        errorMsg = "Your order has failed.\nShould the problem persist.\nPlease contact our customer support."
    ),

    InvalidRequest(type = "InvalidRequest"),
    UnknownSymbol(type = "UnknownSymbol"),
    InvalidTimestamp(type = "InvalidTimestamp"),
    InvalidPricePrecision(type = "InvalidPricePrecision"),
    /**
     * TooHighPrice, TooLowPrice, TooHighQty, TooLowQty and Price all use the same failed-close
     * message.
     */
    TooHighPrice(
        type = "TooHighPrice",
        errorMsg = "We were not able to close your position.\nPlease try again.\nIf the problem persists,\nplease contact 24/7 customer support."
    ),
    TooLowPrice(
        type = "TooLowPrice",
        errorMsg = "We were not able to close your position.\nPlease try again.\nIf the problem persists,\nplease contact 24/7 customer support."
    ),

    /**
     * PositionQty takes the default here. In the order version it has a message about the amount
     * being too large.
     */
    PositionQty(type = "PositionQty"),
    Leverage(type = "Leverage"),
    NotEnoughBalance(type = "NotEnoughBalance"),

    /**
     * CannotClosePosition and PositionClose share the already-closed message.
     */
    CannotClosePosition(
        type = "CannotClosePosition",
        errorMsg = "Your position has already been close.\nPlease check the open positions in asset tab."
    ),

    /**
     * Has its own message here. The order version's UnknownPosition uses the default.
     */
    UnknownPosition(
        type = "UnknownPosition",
        errorMsg = "Order failed as the position is unavailable."
    ),

    TooHighQty(
        type = "TooHighQty",
        errorMsg = "We were not able to close your position.\nPlease try again.\nIf the problem persists,\nplease contact 24/7 customer support."
    ),

    TooLowQty(
        type = "TooLowQty",
        errorMsg = "We were not able to close your position.\nPlease try again.\nIf the problem persists,\nplease contact 24/7 customer support."
    ),

    InvalidQty(type = "InvalidQty"),


    /**
     * Takes the default message. In OrderV2ErrorType it is empty.
     */
    SessionExpired(type = "SessionExpired"),

    /**
     * The only type string in this enum that differs from its constant name: it contains a space.
     */
    NetworkError(
        type = "Network Error",
        errorMsg = "You are not connected to the internet.\nPlease check your connection to continue."
    ),

    Unknown(type = "Unknown"),

    /**
     * PositionCreate takes the default message here.
     */
    PositionCreate(type = "PositionCreate"),
    Request(type = "Request"),
    Symbol(type = "Symbol"),
    Timestamp(type = "Timestamp"),

    PricePrecision(type = "PricePrecision"),
    /**
     * Shares the failed-close message with the price and quantity limit codes above.
     */
    Price(
        type = "Price",
        errorMsg = "We were not able to close your position.\nPlease try again.\nIf the problem persists,\nplease contact 24/7 customer support."
    ),
    InvalidPrice(type = "InvalidPrice"),
    QtyPrecision(type = "QtyPrecision"),
    QtySmall(type = "QtySmall"),
    /**
     * Takes the default message, unlike BalanceNotEnough in the order version.
     */
    BalanceNotEnough(type = "BalanceNotEnough"),
    PositionClose(
        type = "PositionClose",
        errorMsg = "Your position has already been close.\nPlease check the open positions in asset tab.",
    ),
    /**
     * Same text as the order version's RejectedAroundFundingTime.
     */
    RejectedAroundFundingTime(
        type = "RejectedAroundFundingTime",
        errorMsg = "Trading is temporarily paused. Try again shortly."
    ),

    /**
     * The trailing comma is allowed, and the default message applies.
     */
    InvalidAccountTradeMode( type = "InvalidAccountTradeMode",),

    /**
     * Same advice as the order version, worded for closing a position.
     */
    InsufficientLiquidity(
        type = "InsufficientLiquidity",
        errorMsg = "Your position can’t be closed under the current market conditions.\nPlease reduce the order size or try again later.",
    ),
}
