/*
 * Sealed root of the withdrawal form states, with a constant name label.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.State

sealed class WithdrawalFormState: State() {
    companion object {
        const val name = "WithdrawalFormState"
    }
}
