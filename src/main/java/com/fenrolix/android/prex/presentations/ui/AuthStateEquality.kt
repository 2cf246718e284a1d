/*
 * Treats two states as the same exactly when p1 == p2 holds.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.kotlinRedux.State

internal object AuthStateEquality : (State, State) -> Boolean {
    override fun invoke(p1: State, p2: State): Boolean = p1 == p2
}
