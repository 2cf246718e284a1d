/*
 * Turns one AppState into a flow of only its AssetState entries, in iteration order; if there are
 * none, the flow is empty.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.asset.AssetState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun assetStateFlow(appState: AppState): Flow<AssetState> =
    appState.states.filterIsInstance<AssetState>()
        .asFlow()
