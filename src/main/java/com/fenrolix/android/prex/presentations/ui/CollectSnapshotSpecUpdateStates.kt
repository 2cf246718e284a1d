/*
 * Renders snapshot spec update states: each store state is expanded into its
 * SnapshotSpecUpdateState entries, consecutive equal entries are dropped, and the rest are
 * rendered.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

private suspend fun BaseViewModel.collectSnapshotSpecUpdateStates() {
        store.stateEmitter
            .flatMapMerge { snapshotSpecUpdateFlow(it) }
            .distinctUntilChanged(SnapshotSpecUpdateStateEquality)
            .collect(SnapshotSpecUpdateStateRenderCollector(this))
    }
