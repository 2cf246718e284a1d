/*
 * Turns one AppState snapshot into a finite flow of its PageResourceState entries, in their stored
 * order; the flow is empty when none match.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.pageResources.PageResourceState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal suspend fun pageResourceStates(appState: AppState): Flow<PageResourceState> {
    return appState.states
        .filterIsInstance<PageResourceState>()
        .asFlow()
}
