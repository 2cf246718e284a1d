/*
 * Turns one app state into a flow of its AdjustAssetState entries in collection order; if there
 * are none, the flow emits nothing.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.adjustasset.AdjustAssetState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun adjustAssetStates(
    appState: AppState,
): Flow<AdjustAssetState> {
    return appState.states
        .filterIsInstance<AdjustAssetState>()
        .asFlow()
}
