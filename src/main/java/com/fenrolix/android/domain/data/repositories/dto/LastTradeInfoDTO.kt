/*
 * Wraps a latest-trade record that may be null when there is none.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class LastTradeInfoDTO(
    val lastTradeInfo: LatestTradeInfo?
) {
    /**
     * The position id and card type are always present, but the position card itself may be null.
     */
    data class LatestTradeInfo(
        val positionId: String,
        val positionCardType: String,
        val positionCard: SocialFeedDTO.PositionCard?
    )
}
