/*
 * Picks the AuthState entries out of an AppState's states and emits them one at a time.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal class AuthStateFlowMapper : suspend (AppState) -> Flow<AuthState> {

    override suspend operator fun invoke(state: AppState) : Flow<AuthState> {
        // For states [auth a, banner b, auth c] the flow emits a, then c.
        return state.states.filterIsInstance<AuthState>()
            .asFlow()
    }
}
