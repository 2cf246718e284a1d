/*
 * Sealed base of the states TpSlRatioReducer switches between.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.kotlinRedux.State

sealed class TpSlRatioState: State() {
    companion object {
        const val name = "TpSlRatioState"
    }
}
