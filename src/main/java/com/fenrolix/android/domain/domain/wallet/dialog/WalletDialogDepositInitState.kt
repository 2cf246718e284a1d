/*
 * Dialog state variant holding the currency for the deposit init step.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.currency.CurrencyVO

data class WalletDialogDepositInitState(
    val currency: CurrencyVO,
) : WalletDialogState()
