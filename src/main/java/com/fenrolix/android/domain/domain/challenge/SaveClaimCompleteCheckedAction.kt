/*
 * ChallengeAction pairing one symbol with a UserVO; data class equality compares both.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.auth.UserVO

data class SaveClaimCompleteCheckedAction(
    val symbol: String,
    val user: UserVO
) : ChallengeAction()
