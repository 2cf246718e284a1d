/*
 * End state whose restartApp the reducer copies unchanged from FinishMaintenanceAction.
 */
package com.fenrolix.android.domain.domain.maintenance

data class FinishMaintenanceState(
    val restartApp: Boolean
) : MaintenanceState()
