/*
 * Loads the listing hub's public data from three repositories in parallel and emits it as one
 * response action.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseListingHubPublicMetadataAction>.requestPublicMetadata(
    snapshotRepository: SnapshotRepository,
    symbolRepository: SymbolRepository,
    challengeRepository: ChallengeRepository
) = coroutineScope {
    // The three async calls run concurrently inside coroutineScope; if any fails, the scope
    // cancels the others and the exception propagates, so nothing is emitted.
    val instruments = async {
        requestInstruments(snapshotRepository)
    }
    val upcomingListings = async {
        symbolRepository.getUpcomingListings()
            .sortedWith(ListingHubUpcomingListingDateComparator)
    }
    val launchAirdrops = async {
        challengeRepository.getLaunchAirdrops()
    }

    emit(
        ResponseListingHubPublicMetadataAction(
            instruments = instruments.await(),
            upcomingListings = upcomingListings.await(),
            launchAirdrops = launchAirdrops.await()
                .launchAirdrops
                .filter {
                    // Only launch airdrops whose external status is open or ongoing are kept; all
                    // others are dropped before emitting.
                    it.externalStatus.isOpen() || it.externalStatus.isOngoing()
                }
        )
    )
}
