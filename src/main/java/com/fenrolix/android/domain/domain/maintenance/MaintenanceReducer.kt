/*
 * Pure reducer that picks the next MaintenanceState. Check actions give the checking state, and
 * in-progress and finish actions build new states from their payloads. Any other action keeps the
 * current state.
 */
package com.fenrolix.android.domain.domain.maintenance

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class MaintenanceReducer : Reducer<MaintenanceState> {
    override fun reduce(
        state: MaintenanceState,
        action: Action
    ): MaintenanceState {
        when (action) {
            is MaintenanceAction -> when (action) {
                is CheckMaintenanceStatusFromLocalAction, CheckMaintenanceStatusFromRemoteAction -> {
                    // Both the local and the remote check replace any earlier state with this
                    // singleton.
                    return MaintenanceCheckingState
                }
                is InProgressMaintenanceAction -> {
                    return InProgressMaintenanceState(action.timestamp)
                }
                is RestartAppDueToMaintenanceAction -> {
                    // ignore
                }
                is FinishMaintenanceAction -> {
                    return FinishMaintenanceState(action.restartApp)
                }
            }
            else -> {}
        }
        // Non-maintenance actions and RestartAppDueToMaintenanceAction reach this line, so the
        // current state comes back unchanged.
        return state
    }
}
