/*
 * MaintenanceReducer copies restartApp from this action into a new FinishMaintenanceState.
 */
package com.fenrolix.android.domain.domain.maintenance

data class FinishMaintenanceAction(
    val restartApp: Boolean
) : MaintenanceAction()
