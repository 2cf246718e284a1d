/*
 * In-progress state whose timestamp the reducer copies from InProgressMaintenanceAction.
 */
package com.fenrolix.android.domain.domain.maintenance

import kotlinx.datetime.Instant

data class InProgressMaintenanceState(
    val timestamp: Instant
) : MaintenanceState()
