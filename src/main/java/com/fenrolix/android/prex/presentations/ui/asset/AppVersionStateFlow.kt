/*
 * Turns one AppState into a flow of only its AppVersionState entries, in iteration order; if there
 * are none, the flow is empty.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun appVersionStateFlow(appState: AppState): Flow<AppVersionState> =
    appState.states.filterIsInstance<AppVersionState>()
        .asFlow()
