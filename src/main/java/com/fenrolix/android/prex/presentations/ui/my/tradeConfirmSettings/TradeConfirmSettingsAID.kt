/*
 * Supplies fixed string identifiers for the trade confirmation settings screen, where each
 * toggle's identifier switches between two values depending on whether it is activated.
 */
package com.fenrolix.android.prex.presentations.ui.my.tradeConfirmSettings

object TradeConfirmSettingsAID {
    fun closeAllToggleAID(activated: Boolean) = if (activated) "close_all_activated_toggle" else "close_all_disabled_toggle"
    fun instantFlipToggleAID(activated: Boolean) = if (activated) "instant_flip_activated_toggle" else "instant_flip_disabled_toggle"

    const val TradeConfirmSettingItemAID = "tab_account_sub_title_no0_wv_no1"
}
