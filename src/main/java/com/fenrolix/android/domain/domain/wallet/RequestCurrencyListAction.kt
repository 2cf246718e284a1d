/*
 * Wallet action with an optional CurrencyType, which WalletReducer passes through without changing
 * state.
 */
package com.fenrolix.android.domain.domain.wallet

import com.fenrolix.android.entities.CurrencyType

data class RequestCurrencyListAction(
    val currencyType: CurrencyType? = null
) : WalletAction()
