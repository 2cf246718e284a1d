/*
 * isEmpty is true exactly when whitelistEnabled is false, through data-class equality with empty.
 */
package com.fenrolix.android.entities.withdrawal.setting

data class WithdrawalSettingVO(
    val whitelistEnabled: Boolean,
) {
    val isEmpty get() = this == empty

    companion object {
        val empty = WithdrawalSettingVO(whitelistEnabled = false)
    }
}
