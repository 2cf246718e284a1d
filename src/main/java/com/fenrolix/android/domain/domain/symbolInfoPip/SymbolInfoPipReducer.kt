/*
 * Reduces actions into the symbol info PiP state. Any non-PiP action, and any PiP action without a
 * branch, returns the current state unchanged. InitSymbolInfoPipAction resets the state to the
 * initial object. A success action replaces whatever state exists with a loaded state built from
 * its fields.
 */
package com.fenrolix.android.domain.domain.symbolInfoPip

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class SymbolInfoPipReducer : Reducer<SymbolInfoPipState> {

    override fun reduce(
        state: SymbolInfoPipState,
        action: Action
    ): SymbolInfoPipState {
        return when (action) {
            is SymbolInfoPipAction -> reduceAction(state, action)
            else -> state
        }
    }

    private fun reduceAction(state: SymbolInfoPipState, action: SymbolInfoPipAction): SymbolInfoPipState {
        return when (action) {
            is InitSymbolInfoPipAction -> SymbolInfoPipInitialState
            is RequestSymbolInfoSuccessPipAction -> SymbolInfoPipDataLoadedState(
                instrument = action.instrument,
                pswapsFlow = action.pswapsFlow,
                positionMapFlow = action.positionMapFlow,
                initialChartData = action.initialChartData,
            )
            else -> state
        }
    }
}
