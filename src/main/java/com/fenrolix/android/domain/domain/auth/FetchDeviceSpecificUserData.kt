package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.core.Logger

import kotlinx.coroutines.Deferred

/**
 * 로그인 후 디바이스 별 유저 데이터를 [com.fenrolix.core.repository.UserRepository] 를 통해 조회 한다.
 * 실패 시 빈 데이터를 반환한다.
 */
internal suspend fun fetchDeviceSpecificUserData(
    processor: AuthActionProcessor,
    user: Deferred<UserVO>
): DeviceSpecificUserDataVO {
    // The user await also sits inside runCatching, so a failed user lookup yields the empty data
    // too, rather than throwing.
    return runCatching {
        processor.userRepository.getDeviceSpecificUserData(
            userId = user.await().userId
        )
    }.onFailure { Logger.d("Failed to get device specific user data. $it") }
        .getOrDefault(DeviceSpecificUserDataVO.empty)
}
