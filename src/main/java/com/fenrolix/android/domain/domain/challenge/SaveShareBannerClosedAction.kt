/*
 * ChallengeAction carrying a list of symbols and a UserVO; list equality compares element by
 * element.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.auth.UserVO

data class SaveShareBannerClosedAction(
    val symbols: List<String>,
    val user: UserVO
) : ChallengeAction()
