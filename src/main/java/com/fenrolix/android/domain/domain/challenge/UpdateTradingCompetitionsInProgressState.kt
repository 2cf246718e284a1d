/*
 * Singleton ChallengeState with no payload, printed by its name through data object toString.
 */
package com.fenrolix.android.domain.domain.challenge

data object UpdateTradingCompetitionsInProgressState : ChallengeState()
