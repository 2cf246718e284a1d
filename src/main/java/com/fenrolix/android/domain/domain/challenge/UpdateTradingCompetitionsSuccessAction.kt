/*
 * ChallengeAction holding one TradingCompetitionsVO; the data class supplies equality, hashCode
 * and copy.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.TradingCompetitionsVO

data class UpdateTradingCompetitionsSuccessAction(
  val tradingCompetitions: TradingCompetitionsVO,
) : ChallengeAction()
