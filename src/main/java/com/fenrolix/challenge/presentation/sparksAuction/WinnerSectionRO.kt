/*
 * Holds the text shown for an auction's winner section and the viewer's own bid.
 */
package com.fenrolix.challenge.presentation.sparksAuction

data class WinnerSectionRO(
    val reward: String,
    val winnerBidAmount: String,
    val winner: String,
    val isWinnerMe: Boolean,
    val myBidAmount: String,
    val myNickname: String,
    val image: String
) {
    /**
     * Data class equality makes any instance with all blank strings and false count as empty.
     */
    val isEmpty: Boolean
        get() = this == empty

    companion object {
        val empty = WinnerSectionRO(
            reward = "",
            winnerBidAmount = "",
            winner = "",
            isWinnerMe = false,
            myBidAmount = "",
            myNickname = "",
            image = ""
        )
    }
}
