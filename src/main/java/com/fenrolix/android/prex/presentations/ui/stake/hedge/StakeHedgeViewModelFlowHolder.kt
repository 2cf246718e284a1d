/*
 * Bundles the socket flows the stake hedge view model listens to, handing them over as change
 * events through toList. Only the PSwapVO flow exists.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class StakeHedgeViewModelFlowHolder(
    val pSwapFlow: Flow<PSwapVO> = emptyFlow(),
): ViewModelDataProvider.SocketFlowHolder {
    /**
     * Data-class equality compares pSwapFlow, so this matches the shared empty instance.
     */
    fun isEmpty(): Boolean = this == empty

    override fun toList(): List<Flow<Any>> {
        // Each socket update is wrapped as a change event for the view model
        val items = listOf(pSwapFlow.map { StakeHedgeWebSocketChange.ChangePSwapVO(it) })
        return items
    }

    companion object {
        val empty = StakeHedgeViewModelFlowHolder()
    }
}
