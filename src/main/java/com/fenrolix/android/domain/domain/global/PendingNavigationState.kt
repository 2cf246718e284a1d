/*
 * Sealed base for the pending-navigation states, with a constant name string labelling this state
 * type.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.State

sealed class PendingNavigationState : State() {
    companion object {
        const val name = "PendingNavigationState"
    }
}
