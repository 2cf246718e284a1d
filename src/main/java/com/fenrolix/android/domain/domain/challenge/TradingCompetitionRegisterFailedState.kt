/*
 * ChallengeState carrying a Throwable, which data class equality and copy include.
 */
package com.fenrolix.android.domain.domain.challenge

data class TradingCompetitionRegisterFailedState(
    val error: Throwable
) : ChallengeState()
