/*
 * Loads the user's KYC status, allowing a cached value. The result may be null.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.core.repository.UserRepository

suspend fun userKycStatusDeferred(userRepository: UserRepository): UserKycStatusVO? {
    return userRepository.getUserKycStatus(useCache = true)
}
