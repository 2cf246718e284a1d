/*
 * Singleton ChallengeAction for a registration in progress; it carries no data.
 */
package com.fenrolix.android.domain.domain.challenge

object RegisterTradingCompetitionInProgressAction: ChallengeAction()
