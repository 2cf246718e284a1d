/*
 * Gathers one-time data for the stake hedge screen and emits it as a single
 * ResponseStakeHedgeDataAction. The staked amount and hedge support come from the launchpool
 * response, the currency icon and instrument from the snapshot repository, and margin, positions
 * and pending orders from the first value of each websocket table flow. Each read is awaited in
 * turn before the one emit.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.usdtMarginFlow
import com.fenrolix.order.domain.stake.hedge.repository.StakeHedgeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class PublicMetaDataScopeBlock(
    private val stakeHedgeRepository: StakeHedgeRepository,
    private val snapshotRepository: SnapshotRepository,
    private val action: RequestStakeHedgeDataAction,
    private val webSocketRepository: WebSocketRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope, flowCollector: FlowCollector<Action>) {
        val collector = ActionFlowCollector(flowCollector, scope)
        val myLaunchPoolResponse = stakeHedgeRepository.getLaunchPool()
        // A launchpool id that is not a number matches no pool
        val stakeItem =
            myLaunchPoolResponse.pools.find { it.id == action.launchpoolId.toLongOrNull() }

        // If no pool matches, the amount falls back to ZERO and hedge support to false.
        val amount = stakeItem?.stakedAmount ?: PrexNumber.ZERO
        val isSupportStakeHedge = stakeItem?.availableStakeHedge ?: false

        val currency = snapshotRepository.getCurrency(action.currency)
        val instrument = snapshotRepository.getInstrument(action.symbol)
        // first() suspends until the flow yields a value and keeps only that one, so margin,
        // positions and pending orders are a snapshot, not live updates.
        val margin = webSocketRepository.table.usdtMarginFlow().first()

        val positionMap = webSocketRepository.table.positionMapFlow.first()
        val pendingOrderMap = webSocketRepository.table.pendingOrderMapFlow.first()

        collector.emit(
            ResponseStakeHedgeDataAction(
                currency = action.currency,
                currencyImgUrl = currency.icon,
                stakedAmount = amount,
                availableStakeHedge = isSupportStakeHedge,
                instrumentVO = instrument,
                marginVO = margin,
                positionMap = positionMap,
                pendingOrderMap = pendingOrderMap,
            ),
        )
    }
}
