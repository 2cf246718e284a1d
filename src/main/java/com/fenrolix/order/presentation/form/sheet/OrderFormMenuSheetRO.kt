/*
 * Immutable render state for the order form menu sheet: whether the position modes entry is shown,
 * the PiP mode flag, and the nested onboarding sheet state.
 */
package com.fenrolix.order.presentation.form.sheet

import com.fenrolix.order.presentation.onboarding.OnboardingSheetRO

data class OrderFormMenuSheetRO(
    val positionModesSettingVisible: Boolean,
    val enablePipMode: Boolean,
    val onboardingSheetRO: OnboardingSheetRO,
) {
    companion object {
        /**
         * Default state with both flags off and an empty onboarding sheet.
         */
        val empty =
            OrderFormMenuSheetRO(
                positionModesSettingVisible = false,
                enablePipMode = false,
                onboardingSheetRO = OnboardingSheetRO.empty,
            )

        /**
         * Turns both flags on so the preview shows every option.
         */
        internal val preview =
            OrderFormMenuSheetRO(
                positionModesSettingVisible = true,
                enablePipMode = true,
                onboardingSheetRO = OnboardingSheetRO.empty,
            )
    }
}
