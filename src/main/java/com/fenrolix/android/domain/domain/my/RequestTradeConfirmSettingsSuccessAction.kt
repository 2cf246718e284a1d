/*
 * Both nudge flags, which MyPageReducer turns into a fresh loaded state, replacing any state.
 */
package com.fenrolix.android.domain.domain.my

data class RequestTradeConfirmSettingsSuccessAction(
    val isShowAllPositionCloseConfirmNudge: Boolean,
    val isShowInstantFlipConfirmNudge: Boolean
): MyPageAction()
