/*
 * Payload-free singleton ChallengeState, compared by reference as one shared instance.
 */
package com.fenrolix.android.domain.domain.challenge

object TradingCompetitionRegisterSucceedState : ChallengeState()
