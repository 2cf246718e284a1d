/*
 * Bundles a currency and a wallet withdrawal into one action of the sealed wallet dialog family.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletWithdrawVO

data class RequestWalletWithdrawSuccessAction(
    val currency: CurrencyVO,
    val withdraw: WalletWithdrawVO
): WalletDialogAction()
