/*
 * Reads two per-user "do not show" flags from shared preferences and emits one
 * RequestTradeConfirmSettingsSuccessAction that carries their inverted values.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun MyPageActionProcessor.requestTradeConfirmSettings(
    action: RequestTradeConfirmSettingsAction,
    collector: FlowCollector<Action>
) {
    // An empty user skips the load and falls back to false, so after inversion the nudge is
    // reported as shown.
    val showAllPositionCloseConfirmNudge = action.user.takeIf { !it.isEmpty }
        ?.let { user ->
            sharedPreferenceHelper.load(
                key = "IS_SHOW_ALL_POSITION_CLOSE_CONFIRM_NUDGE-${user.userId}",
                defaultValue = false
            )
        } ?: false

    // This key matches the one saveShowInstantFlipConfirmNudge writes, with the userId added as a
    // suffix.
    val isShowInstantFlipConfirmNudge = action.user.takeIf { !it.isEmpty }
        ?.let { user ->
            sharedPreferenceHelper.load(
                key = "INSTANT_FLIP_DO_NOT_SHOW_PREVIEW_SETTING-${user.userId}",
                defaultValue = false
            )
        } ?: false

    // The stored flags mean "do not show", so they are inverted here.
    collector.emit(
        RequestTradeConfirmSettingsSuccessAction(
            isShowAllPositionCloseConfirmNudge = showAllPositionCloseConfirmNudge.not(),
            isShowInstantFlipConfirmNudge = isShowInstantFlipConfirmNudge.not()
        )
    )
}
