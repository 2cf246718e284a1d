/*
 * Renders the I18nState entries of each app state the store emits, skipping an entry equal to the
 * one just before it.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.global.I18nState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

// Renders every distinct I18nState found in the store's app states.
suspend fun BaseViewModel.collectI18nStates() {
	// States [A] then [A] render A once, while [A, B] then [A] render A, B, A.
	store.stateEmitter
		.flatMapMerge { it.states.filterIsInstance<I18nState>().asFlow() }
		.distinctUntilChanged { old, new -> old == new }
		.collect {
			PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
			render(it)
		}
}
