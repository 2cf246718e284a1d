/*
 * Plain singleton ChallengeState; not a data object, so toString keeps its default form.
 */
package com.fenrolix.android.domain.domain.challenge

object TradingCompetitionRegisterInProgressState : ChallengeState()
