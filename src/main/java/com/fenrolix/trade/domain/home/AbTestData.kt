/*
 * Returns the repository's A/B test data unchanged, adding no caching or error handling.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.core.repository.UserRepository

suspend fun requestAbTestData(
    userRepository: UserRepository
): UserABTestDataVO {
    return userRepository.getABTest()
}
