/*
 * Wraps a MissedVIPBenefitsNudgeVO in a NudgeState subtype whose equality and hashing come from
 * that value.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.entities.auth.page.NudgeVO

data class ShowMissedVIPBenefitNudgeState(
    val missedVIPBenefitsNudgeVO: NudgeVO.MissedVIPBenefitsNudgeVO
) : NudgeState()
