/*
 * Equality test for the banner distinctUntilChanged: a true result drops the newer of two
 * consecutive states.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.kotlinRedux.State

internal object BannerStateComparator : (State, State) -> Boolean {
    override fun invoke(state: State, other: State): Boolean {
        return state == other
    }
}
