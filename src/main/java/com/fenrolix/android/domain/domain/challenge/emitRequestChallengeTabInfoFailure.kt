/*
 * Reports a failed challenge-tab request to the flow in order: first a failure action carrying the
 * HTTP exception and the notification-center flag, then a two-button error dialog. Both buttons
 * retry the request. "Try again" dispatches a rebuilt request immediately, while "See detail"
 * re-dispatches the original action after a short delay on its own coroutine.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action

internal suspend fun ChallengeActionProcessor.emitRequestChallengeTabInfoFailure(
    collector: kotlinx.coroutines.flow.FlowCollector<Action>,
    action: RequestChallengeTabInfoAction,
    exception: HttpResponseException
) {
    // The flag is read before anything is emitted, so if this suspend call throws, neither the
    // failure action nor the dialog is emitted.
    val notificationCenterEnabled = fetchNotificationCenterEnabled()
    collector.emit(
        RequestChallengeTabInfoFailureAction(
            error = exception,
            showNotificationCenter = notificationCenterEnabled
        )
    )
    val retryAction = buildRetryAction(action)
    val delayedRetryAction = buildDelayedRetryAction(action)
    collector.emit(
        ShowTwoBtnSimpleDialogAction(
            title = "Error",
            content = "There was an unexpected error.\nPlease try loading the page again.",
            okBtnText = "Try again",
            onClickOkBtn = retryAction,
            cancelBtnText = "See detail",
            onClickCancelBtn = delayedRetryAction
        )
    )
}
