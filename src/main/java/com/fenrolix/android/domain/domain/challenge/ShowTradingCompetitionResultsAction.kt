/*
 * ChallengeAction wrapping one TradingCompetitionVO; two instances are equal when their VOs are
 * equal.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.TradingCompetitionVO

data class ShowTradingCompetitionResultsAction(
    val tradingCompetitionVO: TradingCompetitionVO,
): ChallengeAction()
