/*
 * Treats two states as equal exactly when p1 == p2, so their equals decides.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.kotlinRedux.State

internal object MaintenanceStateEquality : (State, State) -> Boolean {
    override fun invoke(p1: State, p2: State): Boolean = p1 == p2
}
