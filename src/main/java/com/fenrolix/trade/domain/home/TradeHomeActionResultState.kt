/*
 * Home state for an action's outcome, always carrying the list-loaded state it builds on.
 */
package com.fenrolix.trade.domain.home

sealed class TradeHomeActionResultState: TradeHomeState() {
    abstract val baseState: TradeHomeListLoadedState
}
