package com.fenrolix.android.domain.domain.userprofile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flows/strategies related to Update Follow Notifications.
 */
internal suspend fun FlowCollector<UpdateFollowNotificationsSuccessAction>.emitFollowNotificationsUpdate(
    processor: UserProfileActionProcessor,
    action: UpdateFollowNotificationsAction
) {
    // If this call throws, the success action below is never emitted.
    processor.communityRepository.updateUserFollowNotifications(action.profileId, action.notifications)
    // The emitted notifications are the ones requested, not a value read back from the repository.
    emit(
        UpdateFollowNotificationsSuccessAction(
            profileId = action.profileId,
            notifications = action.notifications
        )
    )
}
