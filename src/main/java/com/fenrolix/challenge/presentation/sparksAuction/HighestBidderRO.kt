/*
 * Pairs the leading bidder's nickname and bid with the viewer's own, all as strings.
 */
package com.fenrolix.challenge.presentation.sparksAuction

data class HighestBidderRO(
    val highestBidderNickname: String,
    val highestBid: String,
    val myNickname: String,
    val myBid: String,
) {
    companion object {
        /**
         * Default instance with every field blank.
         */
        val empty = HighestBidderRO("", "", "", "")
    }
}
