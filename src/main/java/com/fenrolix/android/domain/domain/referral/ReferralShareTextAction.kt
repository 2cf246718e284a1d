/*
 * Action holding one share URL; the referral reducer leaves state unchanged.
 */
package com.fenrolix.android.domain.domain.referral

data class ReferralShareTextAction(
    val shareUrl: String
) : ReferralAction()
