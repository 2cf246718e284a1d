/*
 * Turns one AppState into a flow of only its NudgeState entries, in iteration order; if there are
 * none, the flow is empty.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.nudge.NudgeState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun nudgeStateFlow(appState: AppState): Flow<NudgeState> =
    appState.states.filterIsInstance<NudgeState>()
        .asFlow()
