/*
 * Singleton state that MaintenanceReducer never creates and only passes through unchanged.
 */
package com.fenrolix.android.domain.domain.maintenance

object InitialMaintenanceState : MaintenanceState()
