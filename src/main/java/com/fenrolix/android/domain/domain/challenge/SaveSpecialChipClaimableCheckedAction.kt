/*
 * ChallengeAction pairing a single symbol with a UserVO, compared by both values.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.auth.UserVO

data class SaveSpecialChipClaimableCheckedAction(
    val symbol: String,
    val user: UserVO
) : ChallengeAction()
