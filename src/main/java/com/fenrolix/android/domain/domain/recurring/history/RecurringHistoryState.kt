/*
 * Sealed base of the history states; name is a constant label for this state type.
 */
package com.fenrolix.android.domain.domain.recurring.history

import com.fenrolix.android.kotlinRedux.State

sealed class RecurringHistoryState : State() {

    companion object {
        const val name = "RecurringHistoryState"
    }
}
