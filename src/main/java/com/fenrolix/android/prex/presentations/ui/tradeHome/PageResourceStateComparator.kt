/*
 * Returning true makes distinctUntilChanged drop the newer, equal state.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.kotlinRedux.State

fun PageResourceStateComparator(old: State, new: State): Boolean {
    return old == new
}
