/*
 * Sealed root for all NPS states, with a constant name string.
 */
package com.fenrolix.android.domain.domain.nps

import com.fenrolix.android.kotlinRedux.State

sealed class NpsState : State() {
    companion object {
        const val name: String = "NpsState"
    }
}
