/*
 * Sends an edited post to the repository, then emits UpdatePostSuccessAction and, one second
 * later, a success snackbar. If updateFeedText throws, neither action is emitted and the exception
 * reaches the caller.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FeedActionProcessor.updatePostFlow(
    collector: FlowCollector<Action>,
    action: RequestUpdatePostAction,
) {
    // The success action reuses the request's own values rather than anything the repository
    // returns.
    communityRepository.updateFeedText(
        action.symbol,
        action.feedId,
        action.textContent,
        action.deletePositionCard,
    )
    collector.emit(
        UpdatePostSuccessAction(
            symbol = action.symbol,
            feedId = action.feedId,
            content = action.textContent,
            deletePositionCard = action.deletePositionCard,
        ),
    )
    // A 1000 ms pause, so the snackbar is emitted a second after the success action.
    delay(1000)
    collector.emit(
        ShowBasicSnackBarAction(
            localStartIconType = LocalStartIconType.SUCCESS,
            message = "Your post has been updated",
        ),
    )
}
