/*
 * Action whose reduction resets the challenge state to ChallengeInitState.
 */
package com.fenrolix.android.domain.domain.challenge

object ChallengeClearAction : ChallengeAction()
