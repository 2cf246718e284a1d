/*
 * Reduces close-account state, but every action falls through empty when branches, whether or not
 * it is a close-account action.
 */
package com.fenrolix.auth.closeAccount

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class CloseAccountReducer: Reducer<CloseAccountState>{
    override fun reduce(
        state: CloseAccountState,
        action: Action,
    ): CloseAccountState {
        when(action){
            is CloseAccountAction->when(action){
                else->{}
            }
            else->{}
        }
        // The incoming state is returned unchanged, so any dispatched action leaves this state as
        // it was.
        return state
    }
}
