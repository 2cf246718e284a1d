/*
 * Wraps a KycRequiredNudgeVO in a NudgeAction subtype whose equality comes from that value.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.entities.auth.page.NudgeVO

data class ShowKycRequiredNudgeAction(
    val kycRequiredNudgeVO: NudgeVO.KycRequiredNudgeVO,
) : NudgeAction()
