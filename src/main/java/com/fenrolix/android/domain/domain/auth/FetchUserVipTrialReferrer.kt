/*
 * Returns the user's VIP trial referrer straight from the user repository, letting any exception
 * reach the caller.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.UserVIPReferrerVO
import com.fenrolix.core.repository.UserRepository

internal suspend fun fetchUserVipTrialReferrer(userRepository: UserRepository): UserVIPReferrerVO {
    return userRepository.getUserVipTrialReferrer()
}
