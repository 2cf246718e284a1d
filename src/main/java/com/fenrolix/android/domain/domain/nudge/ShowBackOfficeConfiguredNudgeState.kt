/*
 * Pairs a BackOfficeConfiguredNudgeVO with a showCloseButton flag as a NudgeState, equal when both
 * match.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.entities.auth.page.NudgeVO

data class ShowBackOfficeConfiguredNudgeState(
    val backOfficeConfiguredNudgeVO: NudgeVO.BackOfficeConfiguredNudgeVO,
    val showCloseButton: Boolean
): NudgeState()
