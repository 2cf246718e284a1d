/*
 * ChallengeAction wrapping one TradingCompetitionVO; its equality rests on that object's equals.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.TradingCompetitionVO

data class ShowMyTradingCompetitionRankAction(
    val tradingCompetitionVO: TradingCompetitionVO,
): ChallengeAction()
