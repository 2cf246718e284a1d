/*
 * Carries a loaded stake-hedge state as a data class, so equals, hashCode and copy cover all ten
 * constructor properties, including the two maps and the PSwapVO flow.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Every property has a default, so StakeHedgeLoadedState() gives an empty-currency state with zero
 * stake, dataLoaded false and a pSwapFlow that completes without emitting.
 */
data class StakeHedgeLoadedState(
    val currency: String = "",
    val currencyImgUrl: String = "",
    val stakedAmount: PrexNumber = PrexNumber.ZERO,
    val availableStakeHedge: Boolean = false,
    val instrumentVO: InstrumentVO = InstrumentVO.empty(),
    val marginVO: MarginVO = MarginVO.empty(),
    val positionMap: PrexMutableMap<String, PositionVO> = PrexMutableMap(),
    val pendingOrderMap: PrexMutableMap<String, PendingOrderVO> = PrexMutableMap(),
    val dataLoaded: Boolean = false,
    val pSwapFlow: Flow<PSwapVO> = emptyFlow(),
) : StakeHedgeState()
