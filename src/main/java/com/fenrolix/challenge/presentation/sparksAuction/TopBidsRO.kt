/*
 * Carries the top-bidder rows and their count for display, with placeholder empty values.
 */
package com.fenrolix.challenge.presentation.sparksAuction

data class TopBidsRO(
    val topBidders: List<TopBidderRO>,
    val topBiddersNum: Int
) {
    data class TopBidderRO(
        val nickname: String,
        val bidAmount: String,
        val isMine: Boolean
    ) {
        companion object {
            /**
             * A dash stands in for both the nickname and the amount.
             */
            val empty = TopBidderRO(nickname = "-", bidAmount = "-", isMine =  false)
        }
    }
    companion object {
        val empty = TopBidsRO(topBidders = emptyList(), topBiddersNum = 0)
    }
}
