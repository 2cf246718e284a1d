/*
 * Wallet dialog action carrying a resolved CurrencyVO rather than a string.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.currency.CurrencyVO

data class InitWalletCurrencySuccessAction(val currency: CurrencyVO) : WalletDialogAction()
