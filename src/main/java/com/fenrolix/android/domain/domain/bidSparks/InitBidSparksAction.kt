/*
 * Carries an auction id and three PrexNumber spark amounts as one BidSparksAction.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class InitBidSparksAction(
    val auctionId: String,
    val bidAvailableSparks: PrexNumber,
    val highestBid: PrexNumber,
    val prevMyBidSparks: PrexNumber
) : BidSparksAction()
