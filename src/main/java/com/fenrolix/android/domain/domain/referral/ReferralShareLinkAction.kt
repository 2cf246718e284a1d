/*
 * Action carrying a referral share URL and the ReferrerVO route it came from.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.entities.referral.referrer.ReferrerVO

data class ReferralShareLinkAction(
    val fromRoute: ReferrerVO.FromRoute,
    val referralShareUrl: String,
) : ReferralAction()
