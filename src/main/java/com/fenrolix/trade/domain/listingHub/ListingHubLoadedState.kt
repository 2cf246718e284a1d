/*
 * Holds the loaded listing hub data. It has live flows of PSwapVO and SpotVO maps keyed by String,
 * and flows of newly listed items. It also has plain snapshots of instruments, upcoming listings,
 * competitions and airdrops, each defaulting to empty.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Every field has an empty default, so initializing yields a usable state; later responses fill in
 * the flow fields and the snapshot fields separately through copy.
 */
data class ListingHubLoadedState(
    val pSwaps: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val spots: Flow<PrexMutableMap<String, SpotVO>> = emptyFlow(),
    val newlyListedPSwap: Flow<PSwapVO> = emptyFlow(),
    val newlyListedSpot: Flow<SpotVO> = emptyFlow(),
    val instruments: Map<String, InstrumentVO> = emptyMap(),
    val upcomingListings: List<UpcomingListingVO> = emptyList(),
    val competitionVO: TradingCompetitionsVO = TradingCompetitionsVO.empty(),
    val launchAirdrops: List<LaunchAirdropsVO.LaunchAirdropVO> = emptyList()
): ListingHubState()
