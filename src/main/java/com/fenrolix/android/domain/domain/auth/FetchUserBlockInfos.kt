package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.UserBlockVO

/**
 * 차단된 유저 정보를 [com.fenrolix.core.repository.UserRepository] 를 통해 조회 한다.
 */
internal suspend fun fetchUserBlockInfos(
    processor: AuthActionProcessor
): List<UserBlockVO> {
    // Errors propagate here; no empty list is substituted on failure.
    return processor.userRepository.userBlockInfos()
}
