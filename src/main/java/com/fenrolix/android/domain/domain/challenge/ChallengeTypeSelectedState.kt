/*
 * State that records the selected ChallengeType and holds no other data.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.ChallengeType

data class ChallengeTypeSelectedState(
    val challengeType: ChallengeType,
) : ChallengeState()
