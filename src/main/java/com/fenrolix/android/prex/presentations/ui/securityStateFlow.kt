/*
 * Feeds collectSecurityStates by emitting an AppState's SecurityState entries one by one, or
 * nothing if there are none.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.security.SecurityState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun securityStateFlow(state: AppState): Flow<SecurityState> =
    state.states.filterIsInstance<SecurityState>().asFlow()
