/*
 * Sealed root that the add-stake states here extend; its name is exposed to Java as a static
 * field.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.State

sealed class AddStakeState : State() {
    companion object {
        @JvmField
        val name: String = "AddStakeState"
    }
}
