/*
 * Action with no data; NudgeReducer always maps it to BackOfficeNudgeNotShowState, replacing any
 * current state.
 */
package com.fenrolix.android.domain.domain.nudge

data object BackOfficeNudgeNotShowAction: NudgeAction()
