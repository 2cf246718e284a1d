/*
 * Bundles five flows of position, margin, swap and pending-order data, each defaulting to an empty
 * flow, and hands them out through the SocketFlowHolder contract as one list where every value is
 * wrapped in its matching AddPositionChange case.
 */
package com.fenrolix.order.presentation.addPosition

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class AddPositionViewModelFlowHolder(
    val positionFlow: Flow<PositionVO> = emptyFlow(),
    val positionMapFlow: Flow<PrexMutableMap<String, PositionVO>> = emptyFlow(),
    val marginMapFlow: Flow<MarginVO> = emptyFlow(),
    val pSwapDetailFlow: Flow<PSwapVO> = emptyFlow(),
    val pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>> = emptyFlow(),
) : ViewModelDataProvider.SocketFlowHolder {

    /**
     * Uses data-class equality, so this is true only when every flow equals the matching flow of
     * the all-default instance.
     */
    fun isEmpty() = this == empty

    companion object {
        /**
         * Shared all-default instance that isEmpty compares against.
         */
        val empty = AddPositionViewModelFlowHolder()
    }

    /**
     * Wrapping tags each emission by source, so a collector can tell the flows apart; the list
     * order follows the constructor order.
     */
    override fun toList(): List<Flow<Any>> = listOf(
        positionFlow.map(AddPositionChange::ChangePositionVO),
        positionMapFlow.map(AddPositionChange::ChangePositionMap),
        marginMapFlow.map(AddPositionChange::ChangeMargin),
        pSwapDetailFlow.map(AddPositionChange::ChangePSwapVO),
        pendingOrderMapFlow.map(AddPositionChange::ChangePendingOrderMap),
    )
}
