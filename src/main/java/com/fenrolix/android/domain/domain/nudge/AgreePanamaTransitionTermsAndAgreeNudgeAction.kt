/*
 * Nudge action with no data; NudgeReducer has no branch for it, so the state stays unchanged.
 */
package com.fenrolix.android.domain.domain.nudge

data object AgreePanamaTransitionTermsAndAgreeNudgeAction: NudgeAction()
