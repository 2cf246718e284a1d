package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.maintenance.MaintenanceState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

// ===========================================================================
// 점검 상태 수집
// ===========================================================================

internal fun maintenanceStateFlow(state: AppState): Flow<MaintenanceState> =
    state.states.filterIsInstance<MaintenanceState>().asFlow()
