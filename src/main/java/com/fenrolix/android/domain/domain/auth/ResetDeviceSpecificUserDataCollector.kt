/*
 * Clears a user's device-specific data by saving the empty value through the user repository, then
 * emits a changed action carrying that same empty value.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.resetDeviceSpecificUserData(
    action: ResetDeviceSpecificUserDataAction,
    processor: AuthActionProcessor
) {
    processor.userRepository.updateDeviceSpecificUserData(action.userId, DeviceSpecificUserDataVO.empty)
    // Reached only after the repository update returns, so a thrown update means no change action.
    emit(DeviceSpecificUserDataChangedAction(action.userId, DeviceSpecificUserDataVO.empty))
}
