/*
 * Wraps an AlmostVIPNudgeVO in a NudgeState subtype whose equality comes from that value.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.entities.auth.page.NudgeVO

data class ShowAlmostVIPNudgeState(
    val almostVIPNudgeVO: NudgeVO.AlmostVIPNudgeVO
) : NudgeState()
