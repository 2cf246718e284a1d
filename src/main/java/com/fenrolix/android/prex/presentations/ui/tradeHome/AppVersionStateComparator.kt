/*
 * Equality test for the app-version distinctUntilChanged: true marks the newer state as a repeat,
 * so it is dropped.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.kotlinRedux.State

internal object AppVersionStateComparator : (State, State) -> Boolean {
    override fun invoke(state: State, other: State): Boolean {
        return state == other
    }
}
