/*
 * Loads the user's block entries, allowing a cached result. Errors reach the caller.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.core.repository.UserRepository

suspend fun userBlockInfoDeferred(userRepository: UserRepository): List<UserBlockVO> {
    return userRepository.userBlockInfos(useCache = true)
}
