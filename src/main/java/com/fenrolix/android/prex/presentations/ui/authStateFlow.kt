package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

// ===========================================================================
// 사용자 인증 상태 수집
// ===========================================================================

internal fun authStateFlow(state: AppState): Flow<AuthState> =
    state.states.filterIsInstance<AuthState>().asFlow()
