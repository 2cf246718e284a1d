/*
 * Describes one auction item as shown to the user: its timing instants and durations, the user's
 * own bid and rank, the bid totals and the leading bidders. A shared empty instance with zeroed
 * and far-future fields serves as the comparison point for isEmpty.
 */
package com.fenrolix.android.entities.challenge

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlin.time.Duration
import kotlinx.datetime.Instant

data class AuctionItemVO(
    val id: String,
    val status: AuctionStatus,
    val bidder: Int,
    val reward: String,
    val displayEndTimestamp: Instant,
    val displayStartTimestamp: Instant,
    val endTimestamp: Instant,
    val myBidAmount: PrexNumber,
    val myRanking: Int,
    val startTimestamp: Instant,
    val rewardRevealTimestamp: Instant,
    val durationBetweenDisplayAndReveal: Duration,
    val remainDurationUntilReveal: Duration,
    val titleUrl: String,
    val totalBidAmount: PrexNumber,
    val topBidders: List<TopBidderVO>,
    val topBiddersNum: Int,
) {
    /**
     * Data-class equality compares every property, so a change to any one field, even a single
     * timestamp, makes this false.
     */
    val isEmpty: Boolean get() = this == empty

    // First bidder in the list, or the empty bidder when there is none
    val topBidder: TopBidderVO get() {
        // Checking the size first avoids an IndexOutOfBoundsException when the list is empty.
        return if(topBidders.size > 0) topBidders[0] else TopBidderVO.empty
    }

    companion object {
        /**
         * Timestamps use Instant.DISTANT_FUTURE rather than zero, so this item's start, end and
         * reveal moments are never in the past.
         */
        val empty = AuctionItemVO(
            id = "",
            status = AuctionStatus.Unknown,
            bidder = 0,
            reward = "",
            displayEndTimestamp = Instant.DISTANT_FUTURE,
            displayStartTimestamp = Instant.DISTANT_FUTURE,
            endTimestamp = Instant.DISTANT_FUTURE,
            myBidAmount = PrexNumber.ZERO,
            myRanking = 0,
            startTimestamp = Instant.DISTANT_FUTURE,
            rewardRevealTimestamp = Instant.DISTANT_FUTURE,
            durationBetweenDisplayAndReveal = Duration.ZERO,
            remainDurationUntilReveal = Duration.ZERO,
            titleUrl = "",
            totalBidAmount = PrexNumber.ZERO,
            topBidders = emptyList(),
            topBiddersNum = 0
        )
    }
}
