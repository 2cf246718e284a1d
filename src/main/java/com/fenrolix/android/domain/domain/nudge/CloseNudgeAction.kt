/*
 * NudgeReducer turns this action into a NudgeClosedState that carries the same NudgeType.
 */
package com.fenrolix.android.domain.domain.nudge

data class CloseNudgeAction(
    val type: NudgeType,
): NudgeAction()
