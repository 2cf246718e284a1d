/*
 * String identifier constants for the withdrawal settings screen: the saved-addresses tab in its
 * enabled and disabled states, and the back icon.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting

object WithdrawalSettingAID {
    const val TabWithdrawalSettingsSavedAddressesEnable = "tab_withdrawal_settings_saved_addresses_enable"
    const val TabWithdrawalSettingsSavedAddressesDisable = "tab_withdrawal_settings_saved_addresses_disable"
    const val BackIcon = "back_icon"
}
