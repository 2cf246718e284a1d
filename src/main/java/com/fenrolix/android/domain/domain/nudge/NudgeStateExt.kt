package com.fenrolix.android.domain.domain.nudge

// check whether the backoffice nudge is available to display.
fun NudgeState.isBackOfficeNudgeAvailable(): Boolean {
    // Only a shown back-office, KYC or Panama nudge blocks this; the progress state does not.
    return this !is ShowBackOfficeConfiguredNudgeState && this !is ShowKycRequiredNudgeState && this !is ShowPanamaTransitionTermsAndAgreeNudgeState
}

// check whether the almost vip nudge is available to display.
// e.g. not show almost vip nudge when backoffice nudge is showed.
fun NudgeState.isAlmostVIPNudgeAvailable(): Boolean {
    // Stricter than the back-office check: the progress and passkey states also block this.
    return this !is ShowBackOfficeConfiguredNudgeState && this !is BackOfficeNudgeCheckInProgressState && this !is ShowRegisterPassKeyNudgeState &&
            this !is ShowKycRequiredNudgeState && this !is ShowPanamaTransitionTermsAndAgreeNudgeState
}

// Checks if the nudge state has been handled, i.e. closed or decided not to be shown.
fun NudgeState.isHandledState(): Boolean {
    return this is NudgeClosedState || this is BackOfficeNudgeNotShowState || this is AlmostVIPNudgeNotShowState
}
