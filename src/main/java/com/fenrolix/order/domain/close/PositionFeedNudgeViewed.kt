/*
 * Records that the share-to-feed nudge was seen by adding one to the device-specific view count
 * and stamping the current epoch second. It then dispatches an update that hides the nudge.
 */
package com.fenrolix.order.domain.close

import java.time.Instant

internal suspend fun CloseActionProcessor.positionFeedNudgeViewed(
  action: PositionFeedNudgeViewedAction
) {
  val vo = userRepository.getDeviceSpecificUserData(action.userId)
  userRepository.updateDeviceSpecificUserData(
    action.userId,
    vo.copy(
      shareToPositionFeedNudgeViewedCount = vo.shareToPositionFeedNudgeViewedCount + 1,
      shareToPositionFeedNudgeViewedTimestamp = Instant.now().epochSecond
    )
  )
  dispatcher.dispatch(
    PositionFeedNudgeInfoUpdatedAction(
      showShareToPositionFeedNudge = false
    )
  )
}
