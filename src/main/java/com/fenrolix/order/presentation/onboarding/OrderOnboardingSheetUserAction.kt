/*
 * Sheet-level callbacks that bundle the button row actions with visibility and position-mode
 * events.
 */
package com.fenrolix.order.presentation.onboarding

interface OrderOnboardingSheetUserAction {
    val buttonRowUserAction: OnboardingButtonRowUserAction

    fun onClickPositionModes()
    fun onContentVisible(index: Int)
    fun onSheetVisible()
}
