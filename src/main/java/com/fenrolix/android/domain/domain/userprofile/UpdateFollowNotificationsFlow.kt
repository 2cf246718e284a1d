/*
 * Provides the filtered stream of update-follow-notifications actions and the success step for
 * that update. The repository call runs first, and only after it returns is a success action
 * emitted that carries the same profile id and notifications.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects [source] and emits only [UpdateFollowNotificationsAction]. */
internal class UpdateFollowNotificationsFlow(
    private val source: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        source.collect(UpdateFollowNotificationsFilter(collector))
    }
}

/**
 * Flows/strategies related to Update Follow Notifications.
 */
internal suspend fun FlowCollector<UpdateFollowNotificationsSuccessAction>.emitFollowNotificationsUpdate(
    processor: UserProfileActionProcessor,
    action: UpdateFollowNotificationsAction
) {
    // If this call throws, the emit below is skipped and the exception propagates to the catch
    // operators of the calling flow.
    processor.communityRepository.updateUserFollowNotifications(action.profileId, action.notifications)
    emit(
        UpdateFollowNotificationsSuccessAction(
            profileId = action.profileId,
            notifications = action.notifications
        )
    )
}
