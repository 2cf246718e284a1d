/*
 * MaintenanceReducer returns the current state for this action and ignores its flag.
 */
package com.fenrolix.android.domain.domain.maintenance

data class RestartAppDueToMaintenanceAction(
    val isMaintenanceInProgress: Boolean
) : MaintenanceAction()
