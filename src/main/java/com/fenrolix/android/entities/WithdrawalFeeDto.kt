/*
 * Holds one withdrawal fee record; its fee amounts and amount limits stay as strings.
 */
package com.fenrolix.android.entities

data class WithdrawalFeeDto(
    val blockchainName: String,
    val currency: String,
    val flatFee: String,
    val rateFee: String,
    val minAmount: String,
    val maxAmount: String,
    val validFrom: Long,
)
