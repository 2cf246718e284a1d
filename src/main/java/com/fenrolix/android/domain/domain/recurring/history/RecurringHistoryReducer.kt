/*
 * Turns recurring-history actions into the next state: init opens a loaded state with an empty
 * history, and clear goes back to the initial object. A history response is stored only in a
 * loaded state whose recurringId matches. Request actions, delete actions and non-history actions
 * return the state unchanged.
 */
package com.fenrolix.android.domain.domain.recurring.history

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class RecurringHistoryReducer : Reducer<RecurringHistoryState> {
    override fun reduce(
        state: RecurringHistoryState,
        action: Action,
    ): RecurringHistoryState {
        // Defaults to the incoming state, so any action no branch handles returns it as is.
        var result: RecurringHistoryState = state

        when (action) {
            is RecurringHistoryAction -> {
                when (action) {
                    is RecurringHistoryInitAction -> {
                        // Init replaces whatever state is current, so history already loaded is
                        // dropped even when the recurringId is the same.
                        result =
                            RecurringHistoryLoadedState(
                                currency = action.currency,
                                recurringId = action.recurringId,
                            )
                    }

                    is RecurringHistoryClearAction -> {
                        result = RecurringHistoryInitState
                    }

                    is ResponseRecurringHistoryPublicDataMetaAction -> {
                        // Applied only in the loaded state and only for the recurringId shown, so
                        // a response arriving after clear, or for an entry opened before, is
                        // dropped.
                        result =
                            result.update {
                                if (action.historyVO.recurringId == recurringId) copy(historyVO = action.historyVO) else this
                            }
                    }

                    else -> {}
                }

            }
        }

        return result
    }

    /**
     * Runs block only on a loaded state, with that state as receiver; any other state passes
     * through unchanged.
     */
    private fun RecurringHistoryState.update(
        block: RecurringHistoryLoadedState.() -> RecurringHistoryState,
    ): RecurringHistoryState {
        return if (this is RecurringHistoryLoadedState) {
            block(this)
        } else {
            this
        }
    }
}
