/*
 * Result of AlmostVIPNudgeNotShowAction in NudgeReducer, which isHandledState counts as handled.
 */
package com.fenrolix.android.domain.domain.nudge

data object AlmostVIPNudgeNotShowState: NudgeState()
