/*
 * Wallet dialog action holding a deposit result: address and tag instead of the network key.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

/**
 * Shares networkName, blockchainIcon, networks and forInitDepositDialog with
 * RequestWalletDepositAction, so these can be passed through unchanged.
 */
data class RequestWalletDepositSuccessAction(
    val currency: String,
    val address: String,
    val tag: String,
    val networkName: String,
    val blockchainIcon: String,
    val networks: List<String>,
    val forInitDepositDialog: Boolean,
) : WalletDialogAction()
