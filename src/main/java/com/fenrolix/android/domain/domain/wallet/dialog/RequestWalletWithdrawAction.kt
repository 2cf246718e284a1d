/*
 * Wallet dialog action for a withdrawal of a currency on one network.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

/**
 * All three fields are plain strings, with no resolved currency object.
 */
data class RequestWalletWithdrawAction(
    val currency: String,
    val network: String,
    val blockchainAsset: String,
) : WalletDialogAction()
