/*
 * Watches the store's state stream, pulls every PageResourceState out of each emitted state, drops
 * consecutive repeats and hands each remaining one to the view model's render, logging the thread
 * first.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.domain.domain.pageResources.PageResourceState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class InlinePageResourceStateCollection(
	private val model: BaseViewModel
) {
	suspend fun run() {
		model.store.stateEmitter
            .flatMapMerge { state ->
				flow {
					// Emit PageResources from AppState
					val result = state.states.filterIsInstance<PageResourceState>()
					// flatMapMerge collects these inner flows concurrently, so items from
					// different states may interleave.
					emitAll(result.asFlow())
				}
			}
			.distinctUntilChanged { old, new ->
                old == new 
            }
			.collect {
				val threadName = Thread.currentThread().name
				PrexLog.v("[collectState] on:$threadName render $it")
				model.render(it)
			}
	}
}
