/*
 * Requests challenge tab data for a user, where only isLoggedIn and user must be given.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.ChallengeType

/**
 * initialChallengeType and viewModelHashCode default to null, and fromRefresh defaults to false.
 */
data class RequestChallengeTabInfoAction(
    val initialChallengeType: ChallengeType? = null,
    val fromRefresh: Boolean = false,
    val isLoggedIn: Boolean,
    val user: UserVO,
    val viewModelHashCode: Int? = null,
): ChallengeAction()
