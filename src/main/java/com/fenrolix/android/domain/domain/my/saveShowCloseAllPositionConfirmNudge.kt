/*
 * Records the close-all-positions confirm choice. It sends an analytics event, saves the negated
 * flag per user, then emits a success action that carries the requested value.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun MyPageActionProcessor.saveShowCloseAllPositionConfirmNudge(action: SaveShowCloseAllPositionConfirmNudgeAction, collector: FlowCollector<Action>) {
    // The event depends on where the choice came from: a prompt option or a settings toggle. Both
    // send the same IsRequireConfirm value.
    if (action.isFromSetting.not()) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.CloseAllPromptOptionClick,
            mapOf(
                AnalyticsEventParam.IsRequireConfirm to action.isShowAllPositionCloseConfirmNudge
            )
        )
    } else {
        analyticsHelper.sendEvent(
            AnalyticsEvent.CloseAllConfirmToggleClick,
            mapOf(
                AnalyticsEventParam.IsRequireConfirm to action.isShowAllPositionCloseConfirmNudge
            )
        )
    }
    // The value is stored negated as a "do not show" flag. For example, true saves false, which
    // requestTradeConfirmSettings inverts back to true. An empty user saves nothing but still gets
    // the success action.
    action.user.takeIf { !it.isEmpty }
        ?.let { user ->
            sharedPreferenceHelper.save(
                key = "IS_SHOW_ALL_POSITION_CLOSE_CONFIRM_NUDGE-${user.userId}",
                value = !action.isShowAllPositionCloseConfirmNudge
            )
        }
    collector.emit(SaveShowCloseAllPositionConfirmNudgeSuccessAction(action.isShowAllPositionCloseConfirmNudge))
}
