/*
 * Holds one immutable snapshot of the social referral state: request flags, the ongoing campaign,
 * the user's progress and notification settings. The campaign and progress are nested value types
 * that stay null until set. The companion object's empty value is the starting snapshot, and later
 * snapshots can be derived from it with the data class copy.
 */
package com.fenrolix.android.entities.referral.socialReferral

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

/**
 * isKycActive is a nullable Boolean and starts as null in empty, so readers must handle null as
 * well as true and false.
 */
data class SocialReferralVO(
    val isLoading: Boolean,
    val isAwaitingCampaignJoinResponse: Boolean,
    val isAwaitingClaimRewardResponse: Boolean,
    val campaignName: String,
    val ongoingCampaign: OngoingCampaign?,
    val progress: Progress?,
    val isKycActive: Boolean?,
    val showCampaignJoinTooltip: Boolean,
    val hasShownSocialRewardWithBoostBottomSheet: Boolean,
    val isAppNotificationAllowed: Boolean,
    val isPromotionNotificationOn: Boolean,
    val isInitialized: Boolean
) {
    /**
     * Reward amounts are PrexNumber values, and the currency is carried only by
     * finalRewardCurrency.
     */
    data class OngoingCampaign(
        val campaignId: Int,
        val campaignName: String,
        val campaignTitle: String,
        val startAt: Instant,
        val endAt: Instant,
        val finalRewardAmount: PrexNumber,
        val finalRewardCurrency: String,
        val firstStepRewardAmount: PrexNumber,
        val pageContent: PageContent,
    ) {
        data class PageContent(
            val mainImageUrl: String,
            val pageTitle: String,
            val pageSubtitle: String?,
            val promotionDetails: String?,
        )
    }

    /**
     * Every timestamp here is nullable, as are the referral code and the link.
     */
    data class Progress(
        val myStatus: SocialReferralProgressStatus,
        val earnedAmount: PrexNumber,
        val boostAvailableAt: Instant?,
        val boostAppliedAt: Instant?,
        val rewardClaimRequestedAt: Instant?,
        val rewardDeliveryTime: Instant?,
        val referralCode: String?,
        val referralLinkUrl: String?
    )

    companion object {
        /**
         * The starting snapshot has isLoading true and isInitialized false, leaves
         * ongoingCampaign, progress and isKycActive null, and sets both notification flags to
         * true.
         */
        val empty =
            SocialReferralVO(
                isLoading = true,
                isAwaitingCampaignJoinResponse = false,
                isAwaitingClaimRewardResponse = false,
                campaignName = "",
                ongoingCampaign = null,
                progress = null,
                isKycActive = null,
                showCampaignJoinTooltip = false,
                hasShownSocialRewardWithBoostBottomSheet = false,
                isAppNotificationAllowed = true,
                isPromotionNotificationOn = true,
                isInitialized = false
            )
    }
}
