/*
 * Bid-sparks state built from InitBidSparksAction, copying its auction id and three sparks
 * amounts.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class BidSparksLoadedState(
    val auctionId: String,
    val bidAvailableSparks: PrexNumber,
    val highestBid: PrexNumber,
    val prevMyBidSparks: PrexNumber,
) : BidSparksState()
