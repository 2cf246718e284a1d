/*
 * Compares States by equals, so that distinctUntilChanged drops consecutive repeats.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.kotlinRedux.State

internal val stateEquivalence: (State, State) -> Boolean = { a, b -> a == b }
