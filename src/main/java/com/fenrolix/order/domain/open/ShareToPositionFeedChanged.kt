/*
 * Stores the user's share-to-position-feed choice in device-specific user data, then emits whether
 * the nudge should be shown.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.order.domain.common.shouldShowShareToPositionFeedNudge
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.shareToPositionFeedChanged(
    userRepository: UserRepository,
    action: OnShareToPositionFeedChangedAction
) {
    // Only shareToPositionFeed is replaced. The other stored fields are kept.
    val newDeviceSpecificUserDataVO = userRepository
        .getDeviceSpecificUserData(userId = action.userId)
        .copy(shareToPositionFeed = action.shareToPositionFeed)

    userRepository.updateDeviceSpecificUserData(action.userId, newDeviceSpecificUserDataVO)
    // Visibility is computed from the updated copy, so it reflects the new choice even if the
    // stored data is read later.
    val shouldShow = newDeviceSpecificUserDataVO.shouldShowShareToPositionFeedNudge()
    emit(
        PositionFeedNudgeInfoUpdatedAction(shouldShow)
    )
}
