/*
 * Carries one funding record; price, fees, fee rate and transaction time all stay strings, never
 * parsed numbers.
 */
package com.fenrolix.android.entities

data class FundingDto(
    val execId: String,
    val execType: ExecTypeDto,
    val accountId: String,
    val symbol: String,
    val price: String,
    val settlementCurrency: String,
    val transactTime: String,
    val execFee: String,
    val cumFee: String,
    val feeRate: String,
    val side: OrderSide,
)
