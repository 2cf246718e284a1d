/*
 * Shows a two-button failure dialog after a close-all request reports errors, and sends analytics
 * both when the dialog is shown and when retry is tapped. The title and message come from the
 * exception's error. The retry callback sends its own analytics event and then dispatches a fresh
 * AllPositionCloseRequestAction. That action is built from the same mode, positions and
 * attribution type, so the whole close-all request runs again.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.close.CloseAllResultException
import com.fenrolix.android.entities.close.errorDialogMessage
import com.fenrolix.android.entities.close.errorDialogTitle
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CloseActionProcessor.showAllPositionCloseFailure(
    collector: FlowCollector<Action>,
    action: AllPositionCloseRequestAction,
    e: CloseAllResultException
) {
    // The dialog is requested before the view event is sent, and the callback runs only when the
    // confirm button is tapped.
    messageHandler.showTwoBtnSimpleDialogAction(
        title = e.error.errorDialogTitle,
        message = e.error.errorDialogMessage,
        confirmText = "Try again",
        {
            analyticsHelper.sendEvent(
                AnalyticsEvent.CloseAllFailPopupTryAgainClick,
                mapOf(
                    AnalyticsEventParam.NumTotalPositions to action.positions.size,
                    AnalyticsEventParam.NumFailedPositions to e.error.failedCount,
                    AnalyticsEventParam.NumPartialClosePositions to e.error.partialClosedCount,
                    AnalyticsEventParam.PositionMode to action.positionModeVO.analyticsTitle()
                )
            )
            // A new action is created with the same three fields, and the failed and partial
            // counts are not carried into it.
            dispatcher.dispatch(
                AllPositionCloseRequestAction(
                    positionModeVO = action.positionModeVO,
                    positions = action.positions,
                    orderAttributionType = action.orderAttributionType
                )
            )
        }
    )
    // NumTotalPositions counts requested positions; for example, 5 requested with 2 failed and 1
    // partly closed reports 5, 2 and 1.
    analyticsHelper.sendEvent(
        AnalyticsEvent.CloseAllFailPopupView,
        mapOf(
            AnalyticsEventParam.NumTotalPositions to action.positions.size,
            AnalyticsEventParam.NumFailedPositions to e.error.failedCount,
            AnalyticsEventParam.NumPartialClosePositions to e.error.partialClosedCount,
            AnalyticsEventParam.PositionMode to action.positionModeVO.analyticsTitle()
        )
    )
}
