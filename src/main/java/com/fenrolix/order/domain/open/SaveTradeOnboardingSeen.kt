/*
 * Marks the order onboarding sheet as shown for a user by reading the device-specific data once
 * and writing back a copy whose flags depend on the tutorial version.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.TutorialVersion
import com.fenrolix.core.repository.UserRepository

suspend fun saveTradeOnboardingSeen(
    userRepository: UserRepository,
    action: SaveTradeOnboardingSeenAction
) {
    // Read once and copied below, so only the named flags change and every other field keeps its
    // read value.
    val device = userRepository.getDeviceSpecificUserData(action.userId)

    when (action.orderTutorialVO.version) {
        // V1 sets its own flag and also clears the V2 flag.
        TutorialVersion.V1 -> {
            userRepository.updateDeviceSpecificUserData(
                action.userId,
                device.copy(
                    orderOnboardingSheetShown = true,
                    orderOnboardingV2SheetShown = false
                )
            )
        }
        // V2 sets only its own flag and leaves the V1 flag as read.
        TutorialVersion.V2 -> {
            userRepository.updateDeviceSpecificUserData(
                action.userId,
                device.copy(
                    orderOnboardingV2SheetShown = true
                )
            )
        }
    }
}
