/*
 * Holds three flows of keyed maps (PSwapVO, SpotVO, PositionVO), each defaulting to an empty flow.
 * It hands them to the socket-flow holder contract as one list of flows.
 */
package com.fenrolix.trade.presentation.search

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class ViewModelFlowHolder(
    val pSwapMapFlow : Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val spotMapFlow : Flow<PrexMutableMap<String, SpotVO>> = emptyFlow(),
    val positionMapFlow : Flow<PrexMutableMap<String, PositionVO>> = emptyFlow(),
) : ViewModelDataProvider.SocketFlowHolder {

    /**
     * Uses data-class equality, so this is true only when all three flows equal those held by
     * empty.
     */
    val isEmpty: Boolean
        get() = this == empty

    /**
     * Wraps each emitted map in its matching ViewChange case, so a single collector can tell the
     * three sources apart.
     */
    override fun toList(): List<Flow<Any>> {
        return listOf(
            pSwapMapFlow.map(ViewChange::ChangePSwapMap),
            spotMapFlow.map(ViewChange::ChangeSpotMap),
            positionMapFlow.map(ViewChange::ChangePositionMap),
        )
    }

    companion object {
        /**
         * Built entirely from the default empty flows and used as the reference value for isEmpty.
         */
        val empty : ViewModelFlowHolder = ViewModelFlowHolder()
    }

}
