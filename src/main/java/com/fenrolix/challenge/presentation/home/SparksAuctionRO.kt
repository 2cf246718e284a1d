/*
 * Holds the whole state of the sparks auction screen as one immutable value: a placeholder flag,
 * the auction status, one object per screen section and a list of past-auction cards. A
 * placeholder instance built from each section's own empty value serves as the starting state, and
 * isEmpty checks a state against it.
 */
package com.fenrolix.challenge.presentation.home

import androidx.compose.runtime.Stable
import com.fenrolix.android.entities.challenge.AuctionStatus
import com.fenrolix.challenge.presentation.sparksAuction.AuctionDetailsRO
import com.fenrolix.challenge.presentation.sparksAuction.AuctionRemainingTimesRO
import com.fenrolix.challenge.presentation.sparksAuction.BidButtonRO
import com.fenrolix.challenge.presentation.sparksAuction.HighestBidderRO
import com.fenrolix.challenge.presentation.sparksAuction.PastAuctionCardRO
import com.fenrolix.challenge.presentation.sparksAuction.PrizeHeaderRO
import com.fenrolix.challenge.presentation.sparksAuction.PrizeImageRO
import com.fenrolix.challenge.presentation.sparksAuction.TopBidsRO
import com.fenrolix.challenge.presentation.sparksAuction.WinnerSectionRO
import com.fenrolix.challenge.presentation.sparksAuction.YourAvailableSparksRO

@Stable
data class SparksAuctionRO(
    val showPlaceHolder: Boolean,
    val status: AuctionStatus,
    val isDisplayAuctionExist: Boolean,
    val prizeHeaderRO: PrizeHeaderRO,
    val prizeImageRO: PrizeImageRO,
    val auctionRemainingTimesRO: AuctionRemainingTimesRO,
    val highestBidderRO: HighestBidderRO,
    val yourAvailableSparksRO: YourAvailableSparksRO,
    val auctionDetailsRO: AuctionDetailsRO,
    val topBidsRO: TopBidsRO,
    val winnerSectionRO: WinnerSectionRO,
    val bidButtonRO: BidButtonRO,
    val pastAuctionCardRO: List<PastAuctionCardRO>,
) {
    companion object {
        /**
         * Shows the placeholder with Unknown status and no displayed auction, and is the baseline
         * that isEmpty compares against.
         */
        val empty =
            SparksAuctionRO(
                showPlaceHolder = true,
                status = AuctionStatus.Unknown,
                isDisplayAuctionExist = false,
                prizeHeaderRO = PrizeHeaderRO.empty,
                prizeImageRO = PrizeImageRO.empty,
                auctionRemainingTimesRO = AuctionRemainingTimesRO.empty,
                highestBidderRO = HighestBidderRO.empty,
                yourAvailableSparksRO = YourAvailableSparksRO.empty,
                auctionDetailsRO = AuctionDetailsRO.empty,
                topBidsRO = TopBidsRO.empty,
                winnerSectionRO = WinnerSectionRO.empty,
                bidButtonRO = BidButtonRO.empty,
                pastAuctionCardRO = emptyList()
            )
    }

    fun isEmpty(): Boolean {
        // Uses data-class equality, so any instance whose properties all equal those of empty,
        // including an empty past-card list, counts as empty, not just this exact object; setting
        // showPlaceHolder to false alone makes it non-empty.
        return this == empty
    }

}
