/*
 * Turns actions into new price alert list states, and only two PriceAlertListAction subtypes
 * change anything. The initialize action always resets to an empty loaded state. A metadata
 * response fills the loaded state, but the update helper ignores it while the state is still the
 * init object.
 */
package com.fenrolix.order.domain.alert.list

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class PriceAlertListReducer : Reducer<PriceAlertListState> {
    override fun reduce(state: PriceAlertListState, action: Action): PriceAlertListState {
        return if (action is PriceAlertListAction) {
            when(action) {
                PriceAlertListInitializeAction -> PriceAlertListLoadedState()
                is ResponsePriceAlertListPublicDataMetaAction -> {
                    state.update {
                        // Positional copy: the arguments must stay in the constructor order
                        // symbol, instrumentVO, priceAlerts, which differs from the action's own
                        // field order.
                        copy(
                            action.symbol,
                            action.instrumentVO,
                            action.priceAlerts
                        )
                    }
                }
                else -> state
            }
        } else {
            state
        }
    }

    private fun PriceAlertListState.update(block: (PriceAlertListLoadedState.() -> PriceAlertListState)): PriceAlertListState {
        return if (this is PriceAlertListLoadedState) block() else this
    }
}
