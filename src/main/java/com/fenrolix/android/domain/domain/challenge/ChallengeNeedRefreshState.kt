/*
 * Singleton state ChallengeReducer returns for ShowMyTradingCompetitionRankAction, carrying no
 * data.
 */
package com.fenrolix.android.domain.domain.challenge

data object ChallengeNeedRefreshState : ChallengeState()
