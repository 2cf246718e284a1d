/*
 * Describes the onboarding tooltip's display state: whether it shows, its title text and the
 * onboarding sheet it carries, with a filled preview value and a hidden empty default.
 */
package com.fenrolix.order.presentation.form.tooltip

import com.fenrolix.order.presentation.onboarding.OnboardingSheetRO

data class OnboardingTooltipRO(
    val visible: Boolean,
    val title: String,
    val sheetRO: OnboardingSheetRO,
) {
    companion object {
        internal val preview = OnboardingTooltipRO(
            visible = true,
            title = "Learn how to place your order in 1 minute",
            sheetRO = OnboardingSheetRO.empty,
        )

        val empty = OnboardingTooltipRO(
            visible = false,
            title = "",
            sheetRO = OnboardingSheetRO.empty,
        )
    }
}
