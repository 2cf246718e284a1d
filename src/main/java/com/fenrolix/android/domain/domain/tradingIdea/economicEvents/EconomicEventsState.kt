/*
 * Sealed base for economic events states, with a constant name string.
 */
package com.fenrolix.android.domain.domain.tradingIdea.economicEvents

import com.fenrolix.android.kotlinRedux.State

sealed class EconomicEventsState : State() {
    companion object {
        const val name: String = "EconomicEventsState"
    }
}
