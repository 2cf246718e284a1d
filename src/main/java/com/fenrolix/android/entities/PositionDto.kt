/*
 * Holds one account's position in a symbol as an immutable record of amounts, margin figures,
 * prices and leverage, with no logic of its own.
 */
package com.fenrolix.android.entities

/**
 * Most amounts are Strings, so callers must parse them before doing arithmetic. The hasMarkPrice,
 * hasLiquidationPrice and hasBankruptcyPrice flags are separate Booleans, and nothing here links
 * them to their prices. Only the last five fields may be null. Being a data class, equality and
 * copy cover every field.
 */
data class PositionDto(
    val accountId: String,
    val symbol: String,
    val position: String,
    val unrealizedCost: String,
    val realizedCost: String,
    val avgEntryPrice: String,
    val netRealizedPnl: String,
    val grossRealizedPnl: String,
    val cumFee: String,
    val unrealizedPnl: String,
    val hasMarkPrice: Boolean,
    val markValue: String,
    val buyLeavesQty: String,
    val sellLeavesQty: String,
    val buyOrdersAmount: String,
    val sellOrdersAmount: String,
    val potentialLongPosition: String,
    val potentialShortPosition: String,
    val isCrossMargin: Boolean,
    val initMarginRate: String,
    val maintMarginRate: String,
    val initMarginReserved: String,
    val maintMarginReserved: String,
    val orderMargin: String,
    val initPositionMargin: String,
    val maintPositionMargin: String,
    val hasLiquidationPrice: Boolean,
    val liquidationPrice: String,
    val hasBankruptcyPrice: Boolean,
    val bankruptcyPrice: String,
    val initLeverage: Int,
    val closingOrderId: String,
    val potentialAdditionalLongPosition: String?,
    val potentialAdditionalShortPosition: String?,
    val configuredLeverage: Int?,
    val effectiveLeverage: String?,
    val isolatedMarginInitial: String?
)
