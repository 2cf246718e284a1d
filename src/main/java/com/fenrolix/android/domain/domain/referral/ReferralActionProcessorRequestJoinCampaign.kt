/*
 * Joins a referral campaign and then reloads its state. After referralJoin it reads the
 * notification groups, the device-specific user data and the social referral campaign. It emits
 * one success action carrying the campaign copied with loading off, the user's join-tooltip flag
 * and a promotion-notification flag.
 */
package com.fenrolix.android.domain.domain.referral

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferralActionProcessor.requestJoinCampaignAction(
    action: RequestCampaignJoinAction,
    collector: FlowCollector<RequestSocialReferralCampaignSuccessAction>
) {
    // If this throws, nothing after it runs and no success action is emitted.
    communityRepository.referralJoin(action.campaignName)

    // Whether the "p" notification group exists and is not suppressed.
    val promotionType = notificationCenterRepository
        .getNotificationGroups()
        .find { group -> group.code == "p" }
        ?.isSuppressed
        ?.not() == true

    // Supplies showSocialReferralJoinTooltip for the emitted campaign copy.
    var userEntity = userRepository.getDeviceSpecificUserData(
        userId = action.userId,
    )

    val referralVO = communityRepository.getSocialReferralCampaign(
        campaignId = action.campaignName
    )
    val showSocialReferralCampaignJoinAction = userEntity.showSocialReferralJoinTooltip

    // A missing "p" group already makes promotionType false, so the flag is then false whatever
    // the device setting.
    val appPushServiceEnabledChanged = deviceHelper.isAppNotificationAllowed && promotionType
    // Loading is cleared.
    collector.emit(
        RequestSocialReferralCampaignSuccessAction(
            referralVO.copy(
                isLoading = false,
                showCampaignJoinTooltip = showSocialReferralCampaignJoinAction,
                isPromotionNotificationOn = appPushServiceEnabledChanged,
            )
        )
    )
}
