package com.fenrolix.android.entities.bidSparks

/**
 * Error details for a bid whose amount is too low.
 *
 * @param topBidAmount The current highest bid amount.
 */
data class AuctionBidAmountTooLowErrorDetails(
    val topBidAmount: Int,
)
