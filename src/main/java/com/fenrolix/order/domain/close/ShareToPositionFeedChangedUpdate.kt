/*
 * Saves the user's share-to-position-feed choice into device-specific user data and dispatches
 * whether the feed nudge should now show.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.order.domain.common.shouldShowShareToPositionFeedNudge

internal suspend fun CloseActionProcessor.updateShareToPositionFeed(action: OnShareToPositionFeedChangedAction) {
    val userData = userRepository.getDeviceSpecificUserData(action.userId).copy(
        shareToPositionFeed = action.shareToPositionFeed
    )
    userRepository.updateDeviceSpecificUserData(action.userId, userData)
    // Computed from the updated local copy, so it reflects the new setting without re-reading
    // storage.
    val shouldShowShareToPositionFeedNudge = userData.shouldShowShareToPositionFeedNudge()
    dispatcher.dispatch(PositionFeedNudgeInfoUpdatedAction(shouldShowShareToPositionFeedNudge))
}
