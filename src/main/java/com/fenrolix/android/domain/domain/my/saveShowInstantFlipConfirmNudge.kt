/*
 * Records the instant-flip confirm choice. It sends an analytics event, saves the negated flag
 * under a per-user key, logs it, and emits a success action.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

suspend fun MyPageActionProcessor.saveShowInstantFlipConfirmNudge(action: SaveShowInstantFlipConfirmNudgeAction, collector: FlowCollector<Action>) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.InstantFlipConfirmToggleClick,
        mapOf(
            AnalyticsEventParam.IsRequireConfirm to action.isShowInstantFlipConfirmNudge
        )
    )

    // For example, true stores false, which requestTradeConfirmSettings inverts back to true. An
    // empty user skips both saving and logging, but the success action is still emitted.
    action.user.takeIf { !it.isEmpty }?.let { user ->
        sharedPreferenceHelper.save(
            key = "INSTANT_FLIP_DO_NOT_SHOW_PREVIEW_SETTING-${user.userId}",
            value = !action.isShowInstantFlipConfirmNudge
        )
        Logger.i("InstantFlip", "Do not show preview saved for user ${user.userId}. do not show = ${action.isShowInstantFlipConfirmNudge.not()}")
    }

    collector.emit(SaveShowInstantFlipConfirmNudgeSuccessAction(action.isShowInstantFlipConfirmNudge))
}
