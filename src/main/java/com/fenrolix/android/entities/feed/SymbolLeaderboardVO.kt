/*
 * A per-symbol list of user rankings, each giving profile id, nickname, and pnl and pnlPct as
 * PrexNumber values; empty holds no rankings.
 */
package com.fenrolix.android.entities.feed

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SymbolLeaderboardVO(
    val rankings: List<Ranking>,
) {
    data class Ranking(
        val userProfileId: String,
        val nickname: String,
        val pnl: PrexNumber,
        val pnlPct: PrexNumber,
    )

    companion object {
        val empty = SymbolLeaderboardVO(emptyList())
    }
}
