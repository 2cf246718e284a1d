/*
 * Payload-free singleton ChallengeState; being a plain object, it has the default toString.
 */
package com.fenrolix.android.domain.domain.challenge

object TradingCompetitionsRefreshingState : ChallengeState()
