/*
 * The sealed root of search states, with a fixed name label.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.State

sealed class SearchState : State() {
    companion object {
        const val name = "SearchState"
    }
}
