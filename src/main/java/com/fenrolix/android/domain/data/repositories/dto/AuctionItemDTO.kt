/*
 * Holds one auction entry with every field nullable, so any key may be absent. Timestamps stay
 * strings, while bids and rankings are integers, and the top bidders are nested as TopBidderDTO.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AuctionItemDTO(
    val bidder: Int?,
    val reward: String?,
    val auctionStatus: String?,
    val displayEndTimestamp: String?,
    val displayStartTimestamp: String?,
    val endTimestamp: String?,
    val rewardRevealTimestamp: String?,
    val id: String?,
    val myBidAmount: Int?,
    val myRanking: Int?,
    val startTimestamp: String?,
    val titleUrl: String?,
    val totalBidAmount: Int?,
    val topBidders: List<TopBidderDTO>?,
    val topBiddersNum: Int?,
)
