/*
 * Wraps a PanamaTransitionTermsAndAgreeNudgeVO in a NudgeAction subtype whose equality and hashing
 * come from that value.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.entities.auth.page.NudgeVO

data class ShowPanamaTransitionTermsAndAgreeNudgeAction(
    val panamaTransitionTermsAndAgreeNudgeVO: NudgeVO.PanamaTransitionTermsAndAgreeNudgeVO
): NudgeAction()
