/*
 * State holding the SocialReferralVO from the success action; data-class equality compares that
 * value.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.entities.referral.socialReferral.SocialReferralVO

data class RequestSocialReferralCampaignSuccessState(
    val socialReferralVO: SocialReferralVO
) : ReferralState()
