/*
 * Holds two streams, swap data and a position map, and returns them as one list of flows. Each
 * value is wrapped in a SymbolInfoPipWSChange type so a collector can tell the sources apart.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class SymbolInfoPipViewModelFlowHolder(
    val pSwapFlow: Flow<PSwapVO> = emptyFlow(),
    val positionMapFlow: Flow<PrexMutableMap<String, PositionVO>> = emptyFlow()
) : ViewModelDataProvider.SocketFlowHolder {
    /**
     * The list always holds two flows: swaps first, then positions.
     */
    override fun toList(): List<Flow<Any>> = listOf(
        pSwapFlow.map {
            SymbolInfoPipWSChange.ChangePswaps(pSwap = it)
        },
        positionMapFlow.map {
            SymbolInfoPipWSChange.ChangePositionMap(positionMap = it)
        }
    )

    companion object {
        // Both flows default to emptyFlow, so toList here gives two flows that complete without
        // emitting.
        val empty = SymbolInfoPipViewModelFlowHolder()
    }
}
