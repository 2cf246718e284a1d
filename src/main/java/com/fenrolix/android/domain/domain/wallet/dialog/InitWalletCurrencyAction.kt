/*
 * Wallet dialog action carrying a currency given as a plain string.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

data class InitWalletCurrencyAction(val currency: String) : WalletDialogAction()
