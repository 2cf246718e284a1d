/*
 * ChallengeState carrying a Throwable plus a showNotificationCenter flag, both in equality.
 */
package com.fenrolix.android.domain.domain.challenge

data class TradingCompetitionsLoadFailedState(val error: Throwable, val showNotificationCenter: Boolean) : ChallengeState()
