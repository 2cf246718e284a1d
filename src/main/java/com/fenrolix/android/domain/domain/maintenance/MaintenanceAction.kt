/*
 * Sealed root of the actions that MaintenanceReducer's inner when matches against.
 */
package com.fenrolix.android.domain.domain.maintenance

import com.fenrolix.android.kotlinRedux.Action

sealed class MaintenanceAction : Action()
