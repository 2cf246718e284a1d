/*
 * Action object whose only value is a single ChallengeType.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.ChallengeType

data class InitialChallengeTypeAction(val challengeType: ChallengeType) : ChallengeAction()
