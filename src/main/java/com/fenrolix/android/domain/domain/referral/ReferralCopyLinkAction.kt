/*
 * Referral action holding the ReferrerVO route it came from and a share URL, compared by value.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.entities.referral.referrer.ReferrerVO

data class ReferralCopyLinkAction(
    val fromRoute: ReferrerVO.FromRoute,
    val referralShareUrl: String
) : ReferralAction()
