package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.kotlinRedux.State

internal data object FeedStateComparator : Function2<State, State, Boolean> {
    /**
     * Returning true drops p2; equality is whatever the State's equals defines.
     */
    override fun invoke(p1: State, p2: State): Boolean {
        //Skip if the state is same compared to prev one.
        return p1 == p2
    }
}
