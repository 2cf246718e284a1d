/*
 * Singleton ChallengeAction for a successful registration; it carries no data.
 */
package com.fenrolix.android.domain.domain.challenge

object RegisterTradingCompetitionSuccessAction: ChallengeAction()
