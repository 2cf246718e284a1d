/*
 * Holds the state of a Sparks bid form: the auction ID, PrexNumber amounts for the available
 * balance, the top bid, the typed input and the user's earlier bid, plus the input error, an
 * optional chosen percent and the review button status.
 */
package com.fenrolix.android.entities.bidSparks

import com.fenrolix.android.entities.common.button.ButtonCtaStatus
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Immutable UI state for bidding Sparks on an auction.
 */
data class BidSparksVO(
    val auctionId: String,
    val availableSparks: PrexNumber,
    val highestBid: PrexNumber,
    val inputSparks: PrexNumber,
    val prevMyBidSparks: PrexNumber,
    val inputError: BidSparksInputError,
    val selectedPercent: Float?,
    val reviewButtonStatus: ButtonCtaStatus,
) {
    companion object {
        /**
         * Starting state, with all amounts zero, no input error, no percent chosen and the review
         * button disabled.
         */
        val empty = BidSparksVO(
            auctionId = "",
            availableSparks = PrexNumber.ZERO,
            highestBid = PrexNumber.ZERO,
            inputSparks = PrexNumber.ZERO,
            prevMyBidSparks = PrexNumber.ZERO,
            inputError = BidSparksInputError.None,
            selectedPercent = null,
            reviewButtonStatus = ButtonCtaStatus.Disabled,
        )
    }
}
