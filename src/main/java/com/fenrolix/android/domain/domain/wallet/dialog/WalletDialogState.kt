/*
 * Sealed base for the wallet dialog states, with a constant name string.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.State

sealed class WalletDialogState: State() {
    companion object {
        const val name = "WalletDialogState"
    }
}
