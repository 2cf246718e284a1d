/*
 * Challenge state that carries the trading competitions value object after a successful update.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.TradingCompetitionsVO

data class UpdateTradingCompetitionsSuccessState(val tradingCompetitions: TradingCompetitionsVO) :
    ChallengeState()
