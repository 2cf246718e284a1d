/*
 * Action that selects one ChallengeType, carrying a list of symbol strings and the user id.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.ChallengeType

data class ChallengeTypeSelectedAction(
    val challengeType: ChallengeType,
    val symbols: List<String>,
    val userId: Long
) : ChallengeAction()
