package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.kotlinRedux.State

internal data object NavigateStateComparator : Function2<State, State, Boolean> {
    /**
     * Returning true suppresses p2; this is structural equality, not identity.
     */
    override fun invoke(p1: State, p2: State): Boolean {
        //Skip if the state is same compared to prev one.
        return p1 == p2
    }
}
