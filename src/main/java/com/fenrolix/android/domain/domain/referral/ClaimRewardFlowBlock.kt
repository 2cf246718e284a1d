/*
 * Claims a referral reward and then reports the refreshed campaign state and the claim result. It
 * makes four calls in sequence: the claim, the notification groups, the device-specific user data
 * and a refetch of the campaign. Only after all four does it emit the campaign update and then the
 * success action, so an exception from any call leaves nothing emitted.
 */
package com.fenrolix.android.domain.domain.referral

import kotlinx.coroutines.flow.FlowCollector

internal class ClaimRewardFlowBlock(
    private val processor: ReferralActionProcessor,
    private val action: ClaimRewardAction,
) {
    suspend fun FlowCollector<ReferralAction>.invoke() {
        val response = processor.communityRepository.referralClaimReward(campaignId = action.campaignName)
        // This is true only when a group with code "p" exists and is not suppressed; a missing
        // group gives null, which `== true` turns into false.
        val isDeviceNotificationEnabled = processor
            .notificationCenterRepository
            .getNotificationGroups()
            .find { it.code == "p" }
            ?.let { !it.isSuppressed } == true
        val deviceUserConfig = processor.userRepository
            .getDeviceSpecificUserData(userId = action.userId)
        val originalCampaignInfo = processor
            .communityRepository
            .getSocialReferralCampaign(action.campaignName)
        // The campaign update is emitted before the claim success; the claim's start shows in the
        // refetched progress (rewardClaimRequestedAt).
        emit(
            RequestSocialReferralCampaignSuccessAction(
                socialReferralVO = originalCampaignInfo.copy(
                    isLoading = false,
                    showCampaignJoinTooltip = deviceUserConfig.showSocialReferralJoinTooltip,
                    isPromotionNotificationOn = processor.deviceHelper.isAppNotificationAllowed &&
                        isDeviceNotificationEnabled,
                ),
            ),
        )
        emit(ClaimRewardSuccessAction(rewardWaitingDays = response.rewardWaitingDays))
    }
}
