/*
 * Wallet dialog action describing a deposit request for one currency and network.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

/**
 * networks holds the other network choices, while network and networkName describe the selected
 * one.
 */
data class RequestWalletDepositAction(
    val currency: String,
    val network: String,
    val networkName: String,
    val blockchainIcon: String,
    val networks: List<String>,
    val forInitDepositDialog: Boolean,
) : WalletDialogAction()
