/*
 * Carries the complete wallet data that WalletReducer copies field for field into a new
 * WalletLoadedState, replacing whatever state came before, including any earlier hideSmallBalance
 * value.
 */
package com.fenrolix.android.domain.domain.wallet

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow

data class RequestCurrencyListSuccessAction(
    val currencyMap: Map<String, CurrencyVO>,
    val walletMap: Flow<PrexMutableMap<String, WalletVO>>,
    val margin: Flow<MarginVO>,
    val hideSmallBalance: Boolean
) : WalletAction()
