/*
 * Turns a listing hub page value into the render object the hub screen draws. The factory's
 * createRO builds the live state: it features at most one upcoming listing and builds the
 * competition and airdrop parts through their own ro builders. placeholderRO fills every slot with
 * empty rows for loading. isNeedToShowPlaceHolder reports that the page data is not ready, which
 * holds while either the swap map or the instrument map is empty.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub

import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.trade.entities.ListingHubPageVO
import com.fenrolix.trade.presentation.listingHub.AirdropBannerRO
import com.fenrolix.trade.presentation.listingHub.ListingCandidateRO
import com.fenrolix.trade.presentation.listingHub.ro
import com.fenrolix.trade.presentation.listingHub.airdropBannerRO
import com.fenrolix.trade.presentation.listingHub.competition.CompetitionPagerRO
import com.fenrolix.trade.presentation.listingHub.competition.CompetitionSymbolListRO
import com.fenrolix.trade.presentation.listingHub.competition.competitionPagerRO
import com.fenrolix.trade.presentation.listingHub.competition.competitionSymbolListRO

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal data class ListingHubRO(
    override val showPlaceHolder: Boolean,
    val isRefreshing: Boolean,
    val topUpcomingListing: ListingCandidateRO?,
    val upcomingListings: List<ListingCandidateRO>,
    val competitionPagerRO: CompetitionPagerRO,
    val competitionSymbolListRO: CompetitionSymbolListRO,
    val airdropBannerRO: AirdropBannerRO
) : BasePlaceHolderRO {
    /**
     * True only when there is neither a featured listing nor any remaining ones; the placeholder
     * is never empty, because its featured slot holds an empty row.
     */
    val isEmpty = upcomingListings.isEmpty() && topUpcomingListing == null

    companion object Factory : BasePlaceHolderRO.Factory<ListingHubPageVO, ListingHubRO>() {
        override fun ListingHubPageVO.createRO(): ListingHubRO {
            // The first upcoming listing is featured only when it starts within a day
            return upcomingListings
                .firstOrNull()
                ?.takeIf { it.remainingTime <= 1.toDuration(DurationUnit.DAYS) }
                ?.ro()
                .let { topUpcomingListing ->
                    ListingHubRO(
                        showPlaceHolder = false,
                        isRefreshing = isRefreshing,
                        topUpcomingListing = topUpcomingListing,
                        upcomingListings = if (topUpcomingListing == null) {
                            upcomingListings
                        } else {
                            // The featured listing is dropped here so it is not shown twice: with
                            // listings starting in 5h, 30h and 48h, the 5h one is featured and two
                            // remain, but if the first starts in 30h nothing is featured and all
                            // three stay.
                            upcomingListings.drop(n = 1)
                        }.map { it.ro() },
                        competitionPagerRO = competitionPagerRO(),
                        competitionSymbolListRO = competitionSymbolListRO(),
                        airdropBannerRO = airdropBannerRO()
                    )
                }
        }

        override fun ListingHubPageVO.placeholderRO(): ListingHubRO {
            return ListingHubRO(
                showPlaceHolder = true,
                isRefreshing = false,
                topUpcomingListing = ListingCandidateRO.empty,
                upcomingListings = List(size = 3) { ListingCandidateRO.empty },
                competitionPagerRO = CompetitionPagerRO.empty,
                competitionSymbolListRO = CompetitionSymbolListRO.empty,
                airdropBannerRO = AirdropBannerRO.empty
            )
        }

        override fun ListingHubPageVO.isNeedToShowPlaceHolder(): Boolean {
            return pSwapMap.isEmpty() || instrumentMap.isEmpty()
        }
    }
}
