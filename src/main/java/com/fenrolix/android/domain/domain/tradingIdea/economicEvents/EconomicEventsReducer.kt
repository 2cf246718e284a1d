/*
 * Turns economic events actions into state. Init creates an empty loading state, and clear returns
 * to the idle state. Request sets the loading flag, and response stores the events and clears that
 * flag. Request and response only take effect after init, because update passes any non-loaded
 * state through unchanged.
 */
package com.fenrolix.android.domain.domain.tradingIdea.economicEvents

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class EconomicEventsReducer : Reducer<EconomicEventsState> {
    override fun reduce(
        state: EconomicEventsState,
        action: Action,
    ): EconomicEventsState {
        // Other actions pass through untouched, and the smart cast lets the when below cover the
        // sealed type exhaustively.
        if (action !is EconomicEventsAction) return state

        return when (action) {
            EconomicEventsInitAction -> EconomicEventsLoadedState()
            EconomicEventsClearAction -> EconomicEventsInitState
            is RequestEconomicEventsPublicMetaDataAction -> {
                state.update {
                    it.copy(isLoading = true)
                }
            }
            is ResponseEconomicEventsPublicDataMetaAction -> {
                state.update {
                    it.copy(
                        economicEvents = action.economicEvents,
                        isLoading = false,
                    )
                }
            }
        }
    }

    // Applies the block only to a loaded state; any other state is returned unchanged.
    private fun EconomicEventsState.update(
        block: (EconomicEventsLoadedState) -> EconomicEventsState
    ): EconomicEventsState {
        return if (this is EconomicEventsLoadedState) {
            block(this)
        } else {
            this
        }
    }
}
