/*
 * One immutable data class carries the wallet figures for an account and currency. Every amount is
 * kept as a String, so arithmetic on them needs parsing first, and paybackSeq is the only Int
 * field.
 */
package com.fenrolix.android.entities

data class WalletDto(
    val accountId: String,
    val currency: String,
    val walletBalance: String,
    val walletBalanceAvailable: String,
    val walletBalanceInUsd: String,
    val walletBalanceAvailableInUsd: String,
    val walletBalanceWithdrawable: String,
    val walletBalanceWithdrawableInUsd: String,
    val deposited: String,
    val withdrawn: String,
    val withdrawalPending: String,
    val withdrawalPendingInUsd: String,
    val transferIn: String,
    val transferOut: String,
    val netRealizedPnl: String,
    val paybackSeq: Int
)
