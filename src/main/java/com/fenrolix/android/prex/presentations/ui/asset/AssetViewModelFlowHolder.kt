/*
 * Holds eight data streams for the asset screen and turns each into a stream of matching
 * AssetViewChange values through toList. Every stream defaults to emptyFlow, so a holder built
 * with no arguments yields eight streams that complete without emitting.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

/**
 * Any stream left unset contributes nothing downstream, so a caller can supply only the sources it
 * has.
 */
data class AssetViewModelFlowHolder(
    val positionMapFlow: Flow<PrexMutableMap<String, PositionVO>> = emptyFlow(),
    val quoteCurrencyUsdRateFlow: Flow<PrexNumber> = emptyFlow(),
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>> = emptyFlow(),
    val pSwapMapFlow: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>> = emptyFlow(),
    val marginFlow: Flow<PrexMutableMap<String, MarginVO>> = emptyFlow(),
    val spotPendingOrderMapFlow: Flow<PrexMutableMap<String, SpotPendingOrderVO>> = emptyFlow(),
    val privateAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>> = emptyFlow()
) : ViewModelDataProvider.SocketFlowHolder {

    /**
     * The list always has eight entries, in constructor order. Each emission is wrapped in its own
     * AssetViewChange subtype, so a consumer of the combined streams can tell which source a value
     * came from even where two sources share a map type.
     */
    override fun toList(): List<Flow<Any>> {
        return listOf(
            positionMapFlow.map { AssetViewChange.ChangePositionMap(it) },
            quoteCurrencyUsdRateFlow.map { AssetViewChange.ChangeQuoteCurrencyUsdRate(it) },
            walletMapFlow.map { AssetViewChange.ChangeWalletMap(it) },
            pSwapMapFlow.map { AssetViewChange.ChangePSwapMap(it) },
            pendingOrderMapFlow.map { AssetViewChange.ChangePendingOrderMap(it) },
            marginFlow.map { AssetViewChange.ChangeMarginMap(it) },
            spotPendingOrderMapFlow.map { AssetViewChange.ChangeSpotPendingOrderMap(it) },
            privateAccountMapFlow.map { AssetViewChange.ChangePrivateAccountMap(it) }
        )
    }

    companion object {
        /**
         * Same as calling the constructor with every default, giving eight empty streams.
         */
        fun empty(): AssetViewModelFlowHolder {
            return AssetViewModelFlowHolder()
        }
    }
}
