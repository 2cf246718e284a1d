/*
 * Sealed base of every PnL history state, with name as its fixed label.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.State

sealed class PnLHistoryState : State() {
    companion object {
        const val name = "PnLHistoryState"
    }
}
