/*
 * MaintenanceReducer turns this action into an InProgressMaintenanceState with the same timestamp.
 */
package com.fenrolix.android.domain.domain.maintenance

import kotlinx.datetime.Instant

data class InProgressMaintenanceAction(
    val timestamp: Instant
) : MaintenanceAction()
