/*
 * Withdrawal dialog state pairing the currency with its withdraw details, set on withdraw success.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletWithdrawVO

data class WalletDialogWithdrawalState(val currency: CurrencyVO, val walletWithdrawVO: WalletWithdrawVO): WalletDialogState()
