/*
 * Sealed base for setting states; name is a fixed string identifier.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

import com.fenrolix.android.kotlinRedux.State

sealed class WithdrawalSettingState : State() {
    companion object {
        const val name = "WithdrawalSettingState"
    }
}
