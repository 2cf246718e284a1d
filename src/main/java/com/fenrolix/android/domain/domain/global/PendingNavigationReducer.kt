/*
 * Reduces global actions into the pending-navigation state; any action other than the two matched
 * here returns the incoming state as is.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class PendingNavigationReducer : Reducer<PendingNavigationState> {

    override fun reduce(
        state: PendingNavigationState,
        action: Action,
    ): PendingNavigationState {
        var newState = state
        when (action) {
            is GlobalAction -> {
                when (action) {
                    HandlePendingDestinationAction -> {
                        // Handling the destination clears it by resetting to the init state.
                        newState = PendingNavigationInitState
                    }
                    is FindPendingDestinationPagesSuccessAction -> {
                        // Stores the destination carried by a successful lookup.
                        newState = PendingNavigationAppendedState(action.pendingDestination)
                    }
                    else -> {}
                }
            }
        }
        return newState
    }
}
