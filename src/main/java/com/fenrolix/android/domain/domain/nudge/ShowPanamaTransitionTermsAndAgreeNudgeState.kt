/*
 * Nudge state that carries the Panama transition terms-and-agree nudge value object for display.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.entities.auth.page.NudgeVO

data class ShowPanamaTransitionTermsAndAgreeNudgeState(
    val panamaTransitionTermsAndAgreeNudgeVO: NudgeVO.PanamaTransitionTermsAndAgreeNudgeVO,
) : NudgeState()
