/*
 * Lets collectSecurityStates skip a state equal to the one just before it.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.kotlinRedux.State

internal object SecurityStateEquality : (State, State) -> Boolean {
    override fun invoke(p1: State, p2: State): Boolean = p1 == p2
}
