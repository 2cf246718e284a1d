/*
 * Wraps a KycRequiredNudgeVO in a NudgeState subtype whose equality comes from that value.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.entities.auth.page.NudgeVO

data class ShowKycRequiredNudgeState(
    val kycRequiredNudgeVO: NudgeVO.KycRequiredNudgeVO,
) : NudgeState()
