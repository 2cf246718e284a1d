package com.fenrolix.android.entities.bidSparks

import com.fenrolix.android.entities.common.error.PrexErrorType

/**
 * A Bid Sparks request error, identified by its API error code
 * (e.g. balance insufficient, bid amount too low).
 */
enum class BidSparksRequestError(override val error: String) : PrexErrorType {
    /**
     * Each error value must match the API's error code string exactly.
     */
    AuctionBidNotEnoughBalaance(error = "api.auction.bid.notEnoughBalance"),
    AuctionBidAmountTooLow(error = "api.auction.bid.amountTooLow"),
}
