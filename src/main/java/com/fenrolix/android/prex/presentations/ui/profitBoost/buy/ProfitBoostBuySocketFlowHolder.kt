/*
 * Adapts the position socket stream for the profit-boost buy screen, mapping each PositionVO it
 * emits into a ChangePosition view change.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy

import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class ProfitBoostBuySocketFlowHolder(
    val positionFlow: Flow<PositionVO> = emptyFlow(),
): ViewModelDataProvider.SocketFlowHolder {

    companion object {
        /**
         * Built with emptyFlow, so toList still returns one flow, which never emits.
         */
        val empty = ProfitBoostBuySocketFlowHolder()
    }

    override fun toList(): List<Flow<Any>> {
        return listOf(
            positionFlow.map { ProfitBoostBuyViewChange.ChangePosition(it) },
        )
    }

}
