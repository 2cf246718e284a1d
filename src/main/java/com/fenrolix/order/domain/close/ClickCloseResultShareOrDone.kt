/*
 * Handles the close result's share-or-done click. When sharing is chosen, it posts the position to
 * the community feed, records the share in per-device user data, shows a snackbar and dispatches
 * ShareFeedSuccessAction, in that order; otherwise it does nothing.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CloseActionProcessor.clickCloseResultShareOrDone(
  collector: FlowCollector<Action>,
  action: ClickCloseResultShareOrDoneAction
) {
  // The done path: a false flag skips every step below.
  if (action.shareToPositionFeed) {
    // If this call throws, the user-data update, snackbar and success dispatch never run.
    communityRepository.createPositionFeed(
      symbol = action.symbol,
      content = null,
      positionId = action.positionId,
      positionCardType = action.positionCardType
    )
    // Read, copy, write back: other device-specific fields are kept and only the two share flags
    // are set.
    val deviceUserData = userRepository.getDeviceSpecificUserData(action.userId)
      .copy(
        shareToPositionFeed = true,
        hasSharedToPositionFeed = true
      )
    userRepository.updateDeviceSpecificUserData(action.userId, deviceUserData)
    messageHandler.showPositionFeedSharedSnackBar(action.symbol)
    // Sent through the dispatcher, not the collector, which this handler never uses.
    dispatcher.dispatch(ShareFeedSuccessAction)
  }
}
