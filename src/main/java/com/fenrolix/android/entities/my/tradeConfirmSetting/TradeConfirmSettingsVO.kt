/*
 * Holds two flags that decide whether the close-all and instant-flip confirmation nudges show;
 * instances come from empty or create.
 */
package com.fenrolix.android.entities.my.tradeConfirmSetting

/**
 * Trade confirmation preferences.
 * When true, the confirmation nudge is shown.
 */
data class TradeConfirmSettingsVO(
    val isShowAllPositionCloseConfirmNudge: Boolean,
    val isShowInstantFlipConfirmNudge: Boolean
) {
    companion object {
        /**
         * Both nudges show by default; because this is a function, each call returns a new
         * instance.
         */
        fun empty() = TradeConfirmSettingsVO(
            isShowAllPositionCloseConfirmNudge = true,
            isShowInstantFlipConfirmNudge = true
        )

        /**
         * The all argument sets the close-all flag and flip sets the instant-flip flag.
         */
        fun create(all: Boolean, flip: Boolean) = TradeConfirmSettingsVO(
            isShowAllPositionCloseConfirmNudge = all,
            isShowInstantFlipConfirmNudge = flip
        )
    }
}
