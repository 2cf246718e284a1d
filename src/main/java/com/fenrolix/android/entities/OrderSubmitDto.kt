/*
 * Carries the fields of an order submission, with prices and quantity kept as strings.
 */
package com.fenrolix.android.entities

/**
 * Only symbol, qty, orderSide and orderType are required; every other field is nullable and may be
 * left null.
 */
data class OrderSubmitDto(
    val symbol: String,
    val price: String?,
    val qty: String,
    val orderSide: OrderSide,
    val orderType: OrderTypeDto,
    val timeInForce: TimeInForceDto?,
    val execInst: String?,
    val execInsts: List<ExecInstDto>?,
    val clientOrderId: String?,
    val triggerSymbol: String?,
    val triggerPrice: String?,
    val triggerPriceType: TriggerPriceTypeDto?,
    val triggerPriceDirection: TriggerPriceDirectionDto?,
    val conditionalOrderType: ConditionalOrderTypeDto?,
    val text: String?
)
