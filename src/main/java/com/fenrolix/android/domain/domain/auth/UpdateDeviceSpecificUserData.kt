package com.fenrolix.android.domain.domain.auth

/**
 * [DeviceSpecificUserDataChangedAction] 의 디바이스 별 유저 데이터를
 * [com.fenrolix.core.repository.UserRepository] 를 통해 업데이트 한다.
 */
internal suspend fun updateDeviceSpecificUserData(
    processor: AuthActionProcessor,
    action: DeviceSpecificUserDataChangedAction
) {
    // Unlike the fetch, failures are not caught here and propagate to the caller.
    processor.userRepository.updateDeviceSpecificUserData(
        userId = action.userId,
        data = action.deviceSpecificUserData
    )
}
