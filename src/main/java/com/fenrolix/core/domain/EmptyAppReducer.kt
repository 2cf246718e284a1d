/*
 * Reducer for EmptyAppState that ignores every action and returns the given state unchanged.
 */
package com.fenrolix.core.domain

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

data object EmptyAppReducer : Reducer<EmptyAppState> {
    override fun reduce(state: EmptyAppState, action: Action): EmptyAppState {
        return state
    }
}
