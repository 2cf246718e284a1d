/*
 * Maps the lifecycle of a remote snapshot-spec fetch onto the update state: loading, then success
 * or failure, then back to init once the result is handled. Non-global actions and unmatched
 * global ones return the incoming state unchanged.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class SnapshotSpecUpdateReducer : Reducer<SnapshotSpecUpdateState> {

    override fun reduce(state: SnapshotSpecUpdateState, action: Action): SnapshotSpecUpdateState {
        var newState = state
        when (action) {
            is GlobalAction -> {
                when (action) {
                    FetchSnapshotSpecsFromRemoteHandledAction -> {
                        newState = SnapshotSpecUpdateInitState
                    }

                    is FetchSnapshotSpecsFromRemoteLoadingAction -> {
                        newState = SnapshotSpecUpdateLoadingState
                    }

                    FetchSnapshotSpecsFromRemoteSuccessAction -> {
                        newState = SnapshotSpecUpdateSuccessState
                    }

                    is FetchSnapshotSpecsFromRemoteFailureAction -> {
                        // Keeps the failure's throwable in the new state.
                        newState = SnapshotSpecUpdateFailureState(action.throwable)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
        return newState
    }
}
