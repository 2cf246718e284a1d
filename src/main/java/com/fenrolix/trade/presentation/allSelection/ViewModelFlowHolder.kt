package com.fenrolix.trade.presentation.allSelection

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

/**
 * Bundles a PSwap map flow and a spot map flow and returns them from toList with every emitted map
 * wrapped in its matching ViewChange message.
 */
data class ViewModelFlowHolder(
    val pSwapMapFlow: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val spotMapFlow: Flow<PrexMutableMap<String, SpotVO>> = emptyFlow(),
): ViewModelDataProvider.SocketFlowHolder {
    /**
     * The list order is fixed, PSwap first and spot second. The map operator is lazy, so nothing
     * runs until the caller collects.
     */
    override fun toList(): List<Flow<Any>> {
        return listOf(
            pSwapMapFlow.map { ViewChange.ChangePSwapMap(it) },
            spotMapFlow.map { ViewChange.ChangeSpotMap(it) },
        )
    }
    /**
     * Compares by data-class equality, and emptyFlow() returns a shared object, so a holder built
     * with both defaults is equal to empty.
     */
    val isEmpty get() = this == empty

    companion object {
        val empty = ViewModelFlowHolder()
    }

}
