/*
 * Renders each AuthState found in the states lists that store.stateEmitter emits, and suspends for
 * as long as that flow keeps emitting.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

suspend fun BaseViewModel.collectAuthStates() {
    store
        .stateEmitter
        .flatMapMerge {
            // An emission with no AuthState yields an empty flow and so renders nothing.
            it.states.filterIsInstance<AuthState>().asFlow()
        }.distinctUntilChanged { old, new ->
            old == new
        }.collect {
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
            render(it)
        }
}
