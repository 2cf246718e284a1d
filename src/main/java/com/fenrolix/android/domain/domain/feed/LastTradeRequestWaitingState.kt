/*
 * Singleton state while a last-trade request is pending, set on RequestLastTradeAction.
 */
package com.fenrolix.android.domain.domain.feed

data object LastTradeRequestWaitingState : FeedState() {
    override fun toString(): String = "LastTradeRequestWaitingState"
}
