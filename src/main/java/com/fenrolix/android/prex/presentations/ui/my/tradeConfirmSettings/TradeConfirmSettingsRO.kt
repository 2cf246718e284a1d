/*
 * Carries two display flags for the trade confirmation nudges, built from a TradeConfirmSettingsVO
 * by from().
 */
package com.fenrolix.android.prex.presentations.ui.my.tradeConfirmSettings

import com.fenrolix.android.entities.my.tradeConfirmSetting.TradeConfirmSettingsVO

data class TradeConfirmSettingsRO(
    val isShowAllPositionCloseConfirmNudge: Boolean,
    val isShowInstantFlipConfirmNudge: Boolean,
    ) {
    companion object {
        /**
         * Copies each flag unchanged; a new field on the value object must be added here too.
         */
        fun from(vo: TradeConfirmSettingsVO): TradeConfirmSettingsRO {
            return TradeConfirmSettingsRO(
                isShowAllPositionCloseConfirmNudge = vo.isShowAllPositionCloseConfirmNudge,
                isShowInstantFlipConfirmNudge = vo.isShowInstantFlipConfirmNudge
            )
        }
    }
}
