/*
 * Dialog state holding deposit details as strings, a list of network names and a flag for the init
 * deposit dialog.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

data class WalletDialogDepositState(
    val currency: String,
    val address: String,
    val tag: String,
    val networkName: String,
    val blockchainIcon: String,
    val networks: List<String>,
    val forInitDepositDialog: Boolean,
) : WalletDialogState()
