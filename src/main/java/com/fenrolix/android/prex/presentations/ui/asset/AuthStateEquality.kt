/*
 * Treats two states as duplicates when equals reports them equal, so an unchanged state is not
 * rendered again.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.kotlinRedux.State

internal object AuthStateEquality: (State, State) -> Boolean {
    override fun invoke(a: State, b: State): Boolean {
        return a == b
    }
}
