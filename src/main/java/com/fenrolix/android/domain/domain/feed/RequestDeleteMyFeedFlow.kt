/*
 * Deletes a position feed entry by symbol and feed id, then emits a success action and shows a
 * success snackbar.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.requestDeleteMyFeed(
    processor: FeedActionProcessor,
    action: RequestDeleteMyFeedAction,
) = with(processor) {
    // If this call throws, the success action and snackbar are skipped.
    communityRepository.deletePositionFeed(action.symbol, action.feedId)
    emit(
        RequestDeleteMyFeedSuccessAction(
            action.symbol,
            action.feedId
        )
    )
    messageHandler.showBasicSnackBarAction(iconType = LocalStartIconType.SUCCESS, message = "Your post has been deleted")

}
