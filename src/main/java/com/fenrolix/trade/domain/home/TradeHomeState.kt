/*
 * Sealed root for trade-home states; name is a constant identifier string.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.State

sealed class TradeHomeState : State() {
    companion object {
        const val name = "TradeHomeState"
    }
}
