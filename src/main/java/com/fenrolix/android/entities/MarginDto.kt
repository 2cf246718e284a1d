/*
 * Holds one account's margin figures, identified by accountId and currency. Every value, including
 * leverage and balances, is kept as a String, so callers must parse them before doing any
 * arithmetic.
 */
package com.fenrolix.android.entities

/**
 * As a data class, equality and hashCode cover every listed field, so two records match only when
 * all strings match exactly; for example "1.0" and "1" differ.
 */
data class MarginDto(
    val accountId: String,
    val currency: String,
    val accountValue: String,
    val cumWalletBalance: String,
    val collateralAvailable: String,
    val collateralNotAvailable: String,
    val marginBalance: String,
    val unrealizedPnl: String,
    val grossRealizedPnl: String,
    val netRealizedPnl: String,
    val cumFee: String,
    val initMarginReserved: String,
    val initMarginReservedCapped: String,
    val initMarginAvailable: String,
    val initMarginUtilization: String,
    val maintMarginReserved: String,
    val maintMarginReservedCapped: String,
    val maintMarginAvailable: String,
    val maintMarginUtilization: String,
    val orderMargin: String,
    val initPositionMargin: String,
    val maintPositionMargin: String,
    val cumWalletBalanceDelta: String,
    val leverage: String,
    val potentialLeverage: String,
)
