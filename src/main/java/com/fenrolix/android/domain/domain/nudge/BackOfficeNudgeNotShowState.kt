/*
 * Result of BackOfficeNudgeNotShowAction in NudgeReducer, which isHandledState counts as handled.
 */
package com.fenrolix.android.domain.domain.nudge

data object BackOfficeNudgeNotShowState: NudgeState()
