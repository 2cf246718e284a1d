/*
 * Pairs a BackOfficeConfiguredNudgeVO with a showCloseButton flag as a NudgeAction, equal when
 * both match.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.entities.auth.page.NudgeVO

data class ShowBackOfficeConfiguredNudgeAction(
    val nudgeVO: NudgeVO.BackOfficeConfiguredNudgeVO,
    val showCloseButton: Boolean
): NudgeAction()
