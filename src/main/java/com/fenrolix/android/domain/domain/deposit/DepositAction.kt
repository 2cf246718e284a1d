/*
 * A sealed base for deposit actions, so only subclasses in this module and package can extend it.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.kotlinRedux.Action

sealed class DepositAction : Action() {
    companion object {
        /**
         * A compile-time constant, read through the class without an instance.
         */
        const val name: String = "DepositAction"
    }
}
