/*
 * State produced by CloseNudgeAction that keeps the closed NudgeType; isHandledState counts it as
 * handled.
 */
package com.fenrolix.android.domain.domain.nudge

data class NudgeClosedState(
    val type: NudgeType
): NudgeState()
