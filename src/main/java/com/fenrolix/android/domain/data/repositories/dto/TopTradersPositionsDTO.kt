/*
 * Maps the top-traders open-positions response to its view object, with the outer toVO handing
 * each position to the private per-item mapper.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.profile.TopTradersPositionsVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class TopTradersPositionsDTO(
    val openPositions: List<OpenPosition>?
) {
    data class OpenPosition(
        val id: String,
        val userProfileId: String,
        val nickname: String,
        val symbol: String,
        val side: String,
        val entryPrice: String,
        val openedAt: String,
        val weeklyLeaderboardRank: Int
    )
}

/**
 * A null list hides the section and maps to an empty list, while an empty non-null list stays
 * visible; the landing type is always OrderForm whatever the response holds.
 */
fun TopTradersPositionsDTO.toVO(): TopTradersPositionsVO = TopTradersPositionsVO(
    visible = openPositions != null,
    openPositions = openPositions?.map { it.toVO() } ?: listOf(),
    landingType = UserABTestDataVO.TopTraderOpenPositionLandingType.OrderForm
)

private fun TopTradersPositionsDTO.OpenPosition.toVO(): TopTradersPositionsVO.OpenPosition = TopTradersPositionsVO.OpenPosition(
    id = id,
    userProfileId = userProfileId,
    nickname = nickname,
    symbol = symbol,
    side = PositionSide.entries.firstOrNull() { it.name.equals(side, true) } ?: PositionSide.NONE,
    entryPrice = entryPrice.toPrexNumber(PrexNumber.ZERO),
    openedAt = openedAt.toInstantFromNano(),
    weeklyLeaderboardRank = weeklyLeaderboardRank
)
