/*
 * Hands four flows to the listing hub as one ListingHubAction: keyed maps of PSwapVO and SpotVO,
 * plus streams of single newly added items of each kind.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import kotlinx.coroutines.flow.Flow

/**
 * Holds only flow references, so collectors must subscribe to each one.
 */
data class ResponseListingHubPublicFlowAction(
    val pSwaps: Flow<PrexMutableMap<String, PSwapVO>>,
    val spots: Flow<PrexMutableMap<String, SpotVO>>,
    val newlyAddedPSwap: Flow<PSwapVO>,
    val newlyAddedSpot: Flow<SpotVO>,
): ListingHubAction()
