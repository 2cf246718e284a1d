/*
 * Singleton challenge state that ChallengeReducer returns for ChallengeClearAction.
 */
package com.fenrolix.android.domain.domain.challenge

object ChallengeInitState : ChallengeState()
