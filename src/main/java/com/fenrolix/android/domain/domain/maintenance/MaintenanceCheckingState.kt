/*
 * Singleton state returned for both check actions, local and remote.
 */
package com.fenrolix.android.domain.domain.maintenance

object MaintenanceCheckingState : MaintenanceState()
