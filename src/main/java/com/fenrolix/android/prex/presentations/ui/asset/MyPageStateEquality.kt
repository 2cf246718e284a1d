/*
 * Consecutive states are duplicates only when equals returns true.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.kotlinRedux.State

internal object MyPageStateEquality : (State, State) -> Boolean {
    override fun invoke(p1: State, p2: State): Boolean {
        return p1 == p2
    }
}
