/*
 * Sealed root of the wallet states, with name as a constant string label.
 */
package com.fenrolix.android.domain.domain.wallet

import com.fenrolix.android.kotlinRedux.State

sealed class WalletState : State() {
    companion object {
        const val name = "WalletState"
    }
}
