/*
 * Groups a visibility flag, a list of open positions and a landing type taken from the user's A/B
 * test data, with a ready-made empty default.
 */
package com.fenrolix.android.entities.profile

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class TopTradersPositionsVO(
    val visible: Boolean,
    val openPositions: List<OpenPosition>,
    val landingType: UserABTestDataVO.TopTraderOpenPositionLandingType,
) {
    data class OpenPosition(
        val id: String,
        val userProfileId: String,
        val nickname: String,
        val symbol: String,
        val side: PositionSide,
        val entryPrice: PrexNumber,
        val openedAt: Instant,
        val weeklyLeaderboardRank: Int,
    )

    companion object {
        /**
         * The default keeps visible set to true with no positions, so code that decides whether to
         * show these positions cannot rely on the flag alone and must also check openPositions.
         */
        val empty: TopTradersPositionsVO = TopTradersPositionsVO(
            visible = true,
            openPositions = emptyList(),
            landingType = UserABTestDataVO.TopTraderOpenPositionLandingType.OrderForm,
        )
    }
}
