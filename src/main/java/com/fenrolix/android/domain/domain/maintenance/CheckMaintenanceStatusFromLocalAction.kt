/*
 * Stateless singleton action that MaintenanceReducer turns into MaintenanceCheckingState.
 */
package com.fenrolix.android.domain.domain.maintenance

object CheckMaintenanceStatusFromLocalAction : MaintenanceAction()
