package com.fenrolix.android.domain.domain.nudge

// Showing nudge in progress.
data object BackOfficeNudgeCheckInProgressAction: NudgeAction()
