/*
 * Sealed base for profit boost buy screen states, with a fixed name string.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

import com.fenrolix.android.kotlinRedux.State

sealed class ProfitBoostBuyState: State() {
    companion object {
        val name = "ProfitBoostState"
    }
}
