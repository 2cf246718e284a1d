/*
 * Sealed base of the init and loaded list states, with a constant name string.
 */
package com.fenrolix.order.domain.alert.list

import com.fenrolix.android.kotlinRedux.State

sealed class PriceAlertListState : State() {
    companion object {
        const val name = "PriceAlertListState"
    }
}
