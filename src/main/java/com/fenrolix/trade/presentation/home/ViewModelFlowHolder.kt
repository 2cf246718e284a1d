/*
 * Bundles five socket-fed map streams and, through toList, turns each into a stream of ViewChange
 * events for the ViewModelDataProvider side. Any stream left unset defaults to emptyFlow.
 */
package com.fenrolix.trade.presentation.home

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class ViewModelFlowHolder(
    val pSwapMapFlow: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val spotMapFlow: Flow<PrexMutableMap<String, SpotVO>> = emptyFlow(),
    val positionFlow: Flow<PrexMutableMap<String, PositionVO>> = emptyFlow(),
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>> = emptyFlow(),
    val pendingOrderFlow: Flow<PrexMutableMap<String, PendingOrderVO>> = emptyFlow(),
) : ViewModelDataProvider.SocketFlowHolder {

    companion object {
        val empty = ViewModelFlowHolder()
    }

    fun isEmpty(): Boolean {
        // Relies on data-class equality, so this is true only when every flow equals the one held
        // by the default instance.
        return this == empty
    }

    /**
     * Each map is wrapped in its own ViewChange subtype, so a consumer of the list can tell the
     * sources apart by event type.
     */
    override fun toList(): List<Flow<Any>> = listOf(
        pSwapMapFlow.map { ViewChange.ChangePSwapMap(it) },
        spotMapFlow.map { ViewChange.ChangeSpotMap(it) },
        positionFlow.map { ViewChange.ChangePositionMap(it) },
        walletMapFlow.map { ViewChange.ChangeWalletMap(it) },
        pendingOrderFlow.map { ViewChange.ChangePendingOrderMap(it) },
    )

}
