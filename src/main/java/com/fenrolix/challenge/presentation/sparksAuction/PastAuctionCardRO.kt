/*
 * Holds one past auction card's id, image, reward, winner and winning bid as ready-to-show
 * strings, plus a blank instance and a preview sample.
 */
package com.fenrolix.challenge.presentation.sparksAuction

/** 과거 경매 카드 UI 전용 변환값. */
data class PastAuctionCardRO(
    val id: String,
    val image: String,
    val reward: String,
    val winner: String,
    val winnerBidAmount: String,
) {
    companion object {
        val empty = PastAuctionCardRO("", "", "", "", "")
        /**
         * Fixed sample values, visible only within the module, for previews.
         */
        internal fun previewRO() =
            PastAuctionCardRO(
                id = "1",
                image = "https://via.placeholder.com/90",
                reward = "Reward",
                winner = "Winner",
                winnerBidAmount = "1000",
            )
    }
}
