/*
 * Action with no data that NudgeReducer turns into AlmostVIPNudgeNotShowState, whatever the
 * current state.
 */
package com.fenrolix.android.domain.domain.nudge

data object AlmostVIPNudgeNotShowAction: NudgeAction()
