/*
 * Carries a trading competition to register for, plus the login flag and user, as a
 * ChallengeAction.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.TradingCompetitionVO

data class RegisterTradingCompetitionAction(
    val tradingCompetitionVO: TradingCompetitionVO,
    val isLoggedIn: Boolean,
    val user: UserVO,
): ChallengeAction()
