/*
 * Equivalence for distinctUntilChanged: two states count as the same when equals holds.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.kotlinRedux.State

internal object SnapshotSpecUpdateStateEquality : (State, State) -> Boolean {
    override fun invoke(old: State, new: State): Boolean {
        return old == new
    }
}
