/*
 * Sealed base of the withdrawal amount actions, so a when over them can be exhaustive.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action

sealed class WithdrawalAmountAction : Action() {
    companion object {
        const val name: String = "WithdrawalAmountAction"
    }
}
