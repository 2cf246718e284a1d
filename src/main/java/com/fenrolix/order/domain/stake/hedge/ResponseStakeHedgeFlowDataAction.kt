/*
 * Wraps a Flow of PSwapVO values as a StakeHedgeAction so that a receiver can collect it.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.instrument.PSwapVO
import kotlinx.coroutines.flow.Flow

internal data class ResponseStakeHedgeFlowDataAction(
    val pSwapFlow: Flow<PSwapVO>
) : StakeHedgeAction()
