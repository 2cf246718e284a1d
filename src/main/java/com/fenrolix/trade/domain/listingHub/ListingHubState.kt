/*
 * Sealed base for listing hub states, with a fixed string label.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.State

sealed class ListingHubState: State() {

    companion object {
        val name = "ListingHubState"
    }
}
