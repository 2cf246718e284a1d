/*
 * Turns one app state into a flow that emits, in iteration order, each of its states that is a
 * SnapshotSpecUpdateState, then completes.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.global.SnapshotSpecUpdateState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal inline fun snapshotSpecUpdateFlow(appState: AppState): Flow<SnapshotSpecUpdateState> =
    appState.states.filterIsInstance<SnapshotSpecUpdateState>().asFlow()
