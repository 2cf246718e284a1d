/*
 * Renders the TradeHomeState entries of each app state the store emits, skipping repeats of the
 * previous entry.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.trade.domain.home.TradeHomeState
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

// Renders every distinct TradeHomeState found in the store's app states.
suspend fun BaseViewModel.collectTradeHomeStates() {
	// An app state with no TradeHomeState adds nothing, and one with several renders each of them.
	store.stateEmitter
		.flatMapMerge { it.states.filterIsInstance<TradeHomeState>().asFlow() }
		.distinctUntilChanged { old, new -> old == new }
		.collect {
			PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
			render(it)
		}
}
