/*
 * Computes the next pass-key manage state from the current state and an action. Only a
 * list-updated action produces a new state, which replaces whatever state came before.
 */
package com.fenrolix.android.domain.domain.passkey.manage

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class PassKeyManageReducer : Reducer<PassKeyManageState> {
    override fun reduce(
        state: PassKeyManageState,
        action: Action
    ): PassKeyManageState {
        var newState = state

        // Non-manage actions match no branch, so the given state is returned.
        when (action) {
            is PassKeyManageAction -> {
                newState = when (action) {
                    is PassKeyManageListUpdatedAction -> {
                        PassKeyManageListUpdatedState(
                            passKeyList = action.passKeyList
                        )
                    }
                    else -> newState
                }
            }
        }

        return newState
    }

}
