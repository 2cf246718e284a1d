/*
 * Sealed root of the maintenance states; its companion object holds a fixed name label.
 */
package com.fenrolix.android.domain.domain.maintenance

import com.fenrolix.android.kotlinRedux.State

sealed class MaintenanceState : State() {
    companion object {
        const val name = "MaintenanceState"
    }
}
