/*
 * Packs one hedge snapshot into a single StakeHedgeAction. It holds the currency and its image
 * URL, the staked amount as a PrexNumber, an availability flag, the instrument, the margin, and
 * maps of positions and pending orders keyed by String.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

internal data class ResponseStakeHedgeDataAction(
    val currency: String,
    val currencyImgUrl: String,
    val stakedAmount: PrexNumber,
    val availableStakeHedge: Boolean,
    val instrumentVO: InstrumentVO,
    val marginVO: MarginVO,
    val positionMap: PrexMutableMap<String, PositionVO>,
    val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
) : StakeHedgeAction()
