/*
 * Builds an OrderTutorialVO from device-specific user data by copying its two onboarding-sheet
 * flags, so the derived tutorial version follows that stored state.
 */
@file:JvmName("OrderTutorialVOKt")

package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO

fun OrderTutorialVO(
    deviceSpecificUserData: DeviceSpecificUserDataVO
): OrderTutorialVO {
    return OrderTutorialVO(
        isShownV1Sheet = deviceSpecificUserData.orderOnboardingSheetShown,
        isShownV2Sheet = deviceSpecificUserData.orderOnboardingV2SheetShown
    )
}
