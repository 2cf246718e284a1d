/*
 * Flattens each emitted app state into its MfaState entries, drops any state equal to the one just
 * before it, and renders the rest.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import com.fenrolix.android.domain.domain.mfa.MfaState
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Collects aggregated [MfaState] flow and renders it.
 */
internal suspend fun BaseViewModel.collectState() =
    store.stateEmitter
        .flatMapMerge { appState -> appState.states.filterIsInstance<MfaState>().asFlow() }
        .distinctUntilChanged { old, new -> old === new || old == new }
        .collect { state ->
            val threadName = Thread.currentThread().name
            // The thread is logged because render runs in the collecting coroutine's context.
            PrexLog.v("[collectState] on:$threadName render $state")
            render(state)
        }
