/*
 * Sealed base for the add-position states that the reducer returns.
 */
package com.fenrolix.order.domain.addposition

import com.fenrolix.android.kotlinRedux.State

sealed class AddPositionState: State() {
    companion object {
        const val name = "AddPositionState"
    }
}
