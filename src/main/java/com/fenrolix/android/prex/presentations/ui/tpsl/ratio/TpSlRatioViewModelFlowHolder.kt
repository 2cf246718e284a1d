/*
 * Turns two socket streams, instrument updates and the pending-order map, into one list of flows
 * whose items are wrapped as TpSlRatioWebSocketChange events, so a consumer can tell them apart by
 * class. Both streams default to emptyFlow, and the shared empty instance holds those defaults.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class TpSlRatioViewModelFlowHolder(
    val pSwapFlow: Flow<PSwapVO> = emptyFlow(),
    val pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>> = emptyFlow()
) : ViewModelDataProvider.SocketFlowHolder {
    /**
     * Uses data-class equality, so this is true only when both flows equal the defaults held by
     * empty.
     */
    val isEmpty: Boolean
        get() = this == empty

    /**
     * Each item is wrapped on the way through, and the list keeps the instrument stream first.
     */
    override fun toList(): List<Flow<Any>> = listOf(
        pSwapFlow.map { TpSlRatioWebSocketChange.ChangePSwapVO(pSwapVO = it) },
        pendingOrderMapFlow.map {
            TpSlRatioWebSocketChange.ChangePendingOrderMap(
                pendingOrderMap = it
            )
        }
    )

    companion object {
        val empty: TpSlRatioViewModelFlowHolder = TpSlRatioViewModelFlowHolder()
    }
}
