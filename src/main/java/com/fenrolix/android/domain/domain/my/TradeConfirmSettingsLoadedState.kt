/*
 * MyPageState holding two boolean nudge flags; data class equality compares both.
 */
package com.fenrolix.android.domain.domain.my

data class TradeConfirmSettingsLoadedState(
    val isShowAllPositionCloseConfirmNudge: Boolean,
    val isShowInstantFlipConfirmNudge: Boolean,
) : MyPageState()
