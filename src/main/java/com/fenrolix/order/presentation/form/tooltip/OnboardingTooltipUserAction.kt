/*
 * Callbacks for tooltip click, close and visibility, each given the title, plus the onboarding
 * sheet's actions.
 */
package com.fenrolix.order.presentation.form.tooltip

import com.fenrolix.order.presentation.onboarding.OrderOnboardingSheetUserAction

interface OnboardingTooltipUserAction {
    val onboardingSheetUserAction: OrderOnboardingSheetUserAction
    fun onClickTooltip(title: String)
    fun onClickClose(title: String)
    fun onTooltipVisible(title: String)
}
