/*
 * Hands over streams rather than values: whoever receives this action collects the four flows, two
 * for full instrument maps and two for single newly added items.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import kotlinx.coroutines.flow.Flow

/**
 * Building this action collects nothing; emission starts only where the flows are consumed.
 */
internal data class ResponseTradeHomePublicFlowAction(
    val pSwaps: Flow<PrexMutableMap<String, PSwapVO>>,
    val spots: Flow<PrexMutableMap<String, SpotVO>>,
    val newlyAddedPSwap: Flow<PSwapVO>,
    val newlyAddedSpot: Flow<SpotVO>
) : TradeHomeAction()
