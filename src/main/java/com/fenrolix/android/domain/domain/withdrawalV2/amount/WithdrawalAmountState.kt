/*
 * Sealed root of the withdrawal amount states, with a constant name label.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.State

sealed class WithdrawalAmountState: State() {
    companion object {
        const val name: String = "WithdrawalAmountState"
    }
}
