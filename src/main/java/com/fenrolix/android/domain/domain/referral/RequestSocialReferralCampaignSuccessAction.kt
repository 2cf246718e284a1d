/*
 * Action carrying the fetched SocialReferralVO, which the reducer passes into
 * RequestSocialReferralCampaignSuccessState.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.entities.referral.socialReferral.SocialReferralVO

data class RequestSocialReferralCampaignSuccessAction(
    val socialReferralVO: SocialReferralVO
) : ReferralAction()
