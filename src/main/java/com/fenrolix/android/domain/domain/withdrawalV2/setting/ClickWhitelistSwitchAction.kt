/*
 * Whitelist toggle request with optional MFA token; reducer ignores it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

data class ClickWhitelistSwitchAction(
    val whitelistEnabled: Boolean,
    val mfaToken: String? = null
) : WithdrawalSettingAction()
