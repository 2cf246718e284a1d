/*
 * Carries an almost-VIP nudge type, but NudgeReducer has no branch for it and returns the current
 * state unchanged.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.entities.auth.page.NudgeVO

data class AlmostVIPNudgeCTAClickAction(val type: NudgeVO.AlmostVIPNudgeVO.Type) :
    NudgeAction()
