/*
 * Singleton ChallengeAction with no payload; as a data object, it equals only itself.
 */
package com.fenrolix.android.domain.domain.challenge

data object UpdateTradingCompetitionsInProgressAction : ChallengeAction()
