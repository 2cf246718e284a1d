package com.fenrolix.android.domain.domain.recurring.history

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class RecurringHistoryReducer : Reducer<RecurringHistoryState> {
    override fun reduce(
        state: RecurringHistoryState,
        action: Action,
    ): RecurringHistoryState {
        // Any action the reducer does not handle returns the incoming state unchanged.
        var result: RecurringHistoryState = state

        when (action) {
            is RecurringHistoryAction -> {
                when (action) {
                    is RecurringHistoryInitAction -> {
                        // Init replaces the whole state, so history loaded for an earlier
                        // recurringId is discarded.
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
                        // Applied only in the loaded state, so a response arriving after clear is
                        // dropped.
                        result =
                            result.update {
                                copy(historyVO = action.historyVO)
                            }
                    }

                    else -> {}
                }

            }
        }

        return result
    }

    /**
     * Runs block only on RecurringHistoryLoadedState and returns any other state as it is.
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
