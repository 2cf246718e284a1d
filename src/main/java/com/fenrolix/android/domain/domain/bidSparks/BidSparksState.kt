/*
 * Sealed root of bid-sparks states, with a constant name string.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.kotlinRedux.State

sealed class BidSparksState : State() {
    companion object{
        const val name = "BidSparksState"
    }
}
