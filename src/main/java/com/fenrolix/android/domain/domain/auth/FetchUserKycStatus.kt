/*
 * Returns the user's KYC status straight from the user repository, letting any exception reach the
 * caller.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.core.repository.UserRepository

internal suspend fun fetchUserKycStatus(userRepository: UserRepository): UserKycStatusVO {
    return userRepository.getUserKycStatus()
}
