/*
 * Turns one AppState into a flow of only its AuthState entries; if there are none, the flow is
 * empty.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun authStateFlow(appState: AppState): Flow<AuthState> =
    appState.states.filterIsInstance<AuthState>()
        .asFlow()
