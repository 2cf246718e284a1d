/*
 * Tells distinctUntilChanged that two auth states are repeats when equals holds.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.kotlinRedux.State

internal object AuthStateComparator : (State, State) -> Boolean {
    override fun invoke(state: State, other: State): Boolean {
        return state == other
    }
}
