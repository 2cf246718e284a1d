/*
 * Immutable record of one blockchain's wallet settings: explorer links, deposit and withdrawal
 * switches, memo display flags, and fee and amount limits held as text.
 */
package com.fenrolix.android.entities

/**
 * No property has a default value, so callers must supply all twenty.
 */
data class BlockchainInfoDto(
    val blockchainName: String,
    val currencyType: String,
    val txidExplorerLink: String,
    val addressExplorerLink: String,
    val walletShow: Boolean,
    val depositAvailable: Boolean,
    val withdrawalAvailable: Boolean,
    val memoDisplayDeposit: Boolean,
    val memoDisplayWithdrawal: Boolean,
    val withdrawalFee: String,
    val minWithdrawalAmount: String,
    val oneInBaseunit: String,
    val baseunit: String,
    val minConfirmations: Int,
    val blockchainAsset: String,
    val withdrawalPrecision: Int,
    val icon: String,
    val contractExplorerLink: String,
    val networkName: String,
    val addressParams : List<String>,
)
