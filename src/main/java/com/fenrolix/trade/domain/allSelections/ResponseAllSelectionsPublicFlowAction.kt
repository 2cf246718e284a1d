/*
 * Bundles four Kotlin Flow streams into one AllSelectionsAction, so a consumer receives both
 * instrument collections and their additions together.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import kotlinx.coroutines.flow.Flow

/**
 * Each pSwaps or spots emission is a whole PrexMutableMap keyed by String, while the newlyAdded
 * flows emit single PSwapVO or SpotVO values.
 */
data class ResponseAllSelectionsPublicFlowAction(
    val pSwaps: Flow<PrexMutableMap<String, PSwapVO>>,
    val spots: Flow<PrexMutableMap<String, SpotVO>>,
    val newlyAddedPSwap: Flow<PSwapVO>,
    val newlyAddedSpot: Flow<SpotVO>,
) : AllSelectionsAction()
