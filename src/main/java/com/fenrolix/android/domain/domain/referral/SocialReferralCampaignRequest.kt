package com.fenrolix.android.domain.domain.referral

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the social referral campaign from the community repository and fills in
 * device-specific user data, the app notification permission and the notification
 * group status from the notification center repository.
 *
 * ## State Transitions
 *
 * This function updates the following flags:
 *
 * 1. isAppNotificationAllowed: Based on device notification permission
 * 2. hasNotificationAllowed: Based on the "p" notification group status
 */
internal suspend fun FlowCollector<RequestSocialReferralCampaignSuccessAction>.emitSocialReferralCampaign(
    processor: ReferralActionProcessor,
    requestAction: RequestSocialReferralCampaignAction,
) {
    // Notifications count as allowed when the "p" group exists and is not suppressed
    val groups = processor.notificationCenterRepository.getNotificationGroups()
    val notificationGroupStatus = groups.find { it.code == "p" }
    // A missing "p" group yields null, which is not equal to false, so notifications then count as
    // not allowed.
    val hasNotificationsAllowed = notificationGroupStatus?.isSuppressed == false

    val deviceSpecificUserData = processor.userRepository.getDeviceSpecificUserData(requestAction.userId)
    // The repository's values for these four fields are replaced by device and notification-center
    // values.
    val campaign = processor.communityRepository.getSocialReferralCampaign(requestAction.campaignName)
        .copy(
            showCampaignJoinTooltip = deviceSpecificUserData.showSocialReferralJoinTooltip,
            hasShownSocialRewardWithBoostBottomSheet = deviceSpecificUserData.hasShownSocialRewardWithBoostBottomSheet,
            isAppNotificationAllowed = processor.deviceHelper.isAppNotificationAllowed,
            isPromotionNotificationOn = hasNotificationsAllowed,
        )

    // One success action is emitted. If any repository call throws, it propagates before this
    // point.
    emit(
        RequestSocialReferralCampaignSuccessAction(
            socialReferralVO = campaign,
        ),
    )
}
