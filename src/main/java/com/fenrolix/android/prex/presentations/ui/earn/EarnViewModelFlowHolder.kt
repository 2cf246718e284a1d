/*
 * Holds the wallet-map and USD-rate flows for a socket data provider. toList wraps them so that
 * wallet maps are emitted as ChangeWalletMap and rates as ChangeUsdRate.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class EarnViewModelFlowHolder(
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>> = emptyFlow(),
    val quoteCurrencyUsdRateFlow: Flow<PrexNumber> = emptyFlow(),
) : ViewModelDataProvider.SocketFlowHolder {
    fun isEmpty(): Boolean {
        // Uses data-class equality to compare both flows with those of empty, so the result
        // depends on the flows' equals and not on whether they emit.
        return this == empty
    }

    override fun toList(): List<Flow<Any>> {
        return listOf(
            WalletMapChangeFlow(walletMapFlow),
            UsdRateChangeFlow(quoteCurrencyUsdRateFlow),
        )
    }

    companion object {
        val empty = EarnViewModelFlowHolder(
            walletMapFlow = emptyFlow(),
            quoteCurrencyUsdRateFlow = emptyFlow(),
        )
    }
}
