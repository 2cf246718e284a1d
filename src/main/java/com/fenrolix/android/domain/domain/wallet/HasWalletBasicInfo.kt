/*
 * Common read view of loaded wallet data, implemented by WalletLoadedState: a plain currency map
 * alongside Flows of wallet and margin values, plus the small-balance flag.
 */
package com.fenrolix.android.domain.domain.wallet

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow

interface HasWalletBasicInfo {
    val currencyMap: Map<String, CurrencyVO>
    val walletMap: Flow<PrexMutableMap<String, WalletVO>>
    val margin: Flow<MarginVO>
    val hideSmallBalance: Boolean
}
