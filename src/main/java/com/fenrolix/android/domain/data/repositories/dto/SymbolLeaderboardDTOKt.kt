/*
 * Converts a symbol leaderboard response into its view object, mapping each ranking one to one and
 * turning the two profit strings into PrexNumber values.
 */
@file:JvmName("SymbolLeaderboardDTOKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.feed.SymbolLeaderboardVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

fun SymbolLeaderboardDTO.toVO(): SymbolLeaderboardVO {
    // Ranking order is kept, and PrexNumber.ZERO is passed as the fallback for both conversions.
    val rankings = this.rankings.map { ranking ->
        SymbolLeaderboardVO.Ranking(
            userProfileId = ranking.userProfileId,
            nickname = ranking.nickname,
            pnl = ranking.pnl.toPrexNumber(fallback = PrexNumber.ZERO),
            pnlPct = ranking.pnlPct.toPrexNumber(fallback = PrexNumber.ZERO),
        )
    }
    return SymbolLeaderboardVO(rankings = rankings)
}
