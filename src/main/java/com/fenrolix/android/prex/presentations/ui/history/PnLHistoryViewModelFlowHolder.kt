/*
 * Bundles five map streams for the PnL history screen and turns each emitted map into its matching
 * PnLHistoryViewChange. toList wraps every flow with map, keeping the order position, wallet,
 * pending order, spot pending order, private account. Any flow left unset defaults to emptyFlow
 * and never emits.
 */
package com.fenrolix.android.prex.presentations.ui.history

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class PnLHistoryViewModelFlowHolder(
    val positionMapFlow: Flow<PrexMutableMap<String, PositionVO>> = emptyFlow(),
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>> = emptyFlow(),
    val pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>> = emptyFlow(),
    val spotPendingOrderMapFlow: Flow<PrexMutableMap<String, SpotPendingOrderVO>> = emptyFlow(),
    val privateAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>> = emptyFlow(),
) : ViewModelDataProvider.SocketFlowHolder {
    companion object {
        /**
         * All five flows are empty here, so its toList gives five flows that complete without
         * emitting.
         */
        val empty: PnLHistoryViewModelFlowHolder = PnLHistoryViewModelFlowHolder()
    }

    /**
     * Each call builds fresh cold mapped flows; nothing runs until the caller collects them.
     */
    override fun toList(): List<Flow<Any>> =
        listOf(
            positionMapFlow.map { PnLHistoryViewChange.ChangePositionMap(it) },
            walletMapFlow.map { PnLHistoryViewChange.ChangeWalletMap(it) },
            pendingOrderMapFlow.map { PnLHistoryViewChange.ChangePendingOrderMap(it) },
            spotPendingOrderMapFlow.map { PnLHistoryViewChange.ChangeSpotPendingOrderMap(it) },
            privateAccountMapFlow.map { PnLHistoryViewChange.ChangePrivateAccountMap(it) },
        )
}
