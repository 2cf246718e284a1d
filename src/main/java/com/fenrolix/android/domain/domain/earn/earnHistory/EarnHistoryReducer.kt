/*
 * Folds earn history actions into state. Initialization builds a loaded state, and closing returns
 * to the initial state. Selection actions copy their results into an existing loaded state, and
 * unknown actions leave the state as it is.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class EarnHistoryReducer: Reducer<EarnHistoryState> {
    override fun reduce(state: EarnHistoryState, action: Action): EarnHistoryState {
        return when (action) {
            is EarnHistoryInitializeSuccessAction -> {
                // Replaces whatever state exists, loaded or not, and clears both the month choice
                // and the update flag.
                EarnHistoryLoadedState(
                    currencies = action.currencies,
                    selectedCurrency = action.selectedCurrency,
                    earnHistoryByCurrency = action.earnHistoryByCurrency,
                    yearListFrom2024 = action.yearListFrom2024,
                    selectedYear = action.selectedYear,
                    monthList = action.monthList,
                    selectedMonth = "",
                    isHistoryUpdateInProgress = false,
                    vipEarnPoolToolTipBottomSheet = action.vipEarnPoolToolTipBottomSheet,
                    tradeEarnPoolToolTipBottomSheet = action.tradeEarnPoolToolTipBottomSheet
                )
            }
            // Matched by equality rather than type, so this action is a single object.
            EarnHistoryClosedSuccessAction -> {
                EarnHistoryInitState
            }
            is CurrencySelectedSuccessAction -> {
                // Selections only update a loaded state. One that arrives before initialization or
                // after closing is ignored, and the current state is returned.
                if (state is EarnHistoryLoadedState) state.copy(
                    selectedCurrency = action.selectedCurrency,
                    earnHistoryByCurrency = action.earnHistoryByCurrency,
                    isHistoryUpdateInProgress = false
                )
                else state
            }
            is YearSelectedSuccessAction -> {
                // Keeps the stored history and only swaps the year and month list; selectedMonth
                // is left as it was.
                if (state is EarnHistoryLoadedState) state.copy(
                    selectedYear = action.selectedYear,
                    monthList = action.monthList,
                    isHistoryUpdateInProgress = false
                )
                else state
            }
            is YearSelectedAndNewHistoryFetchSuccessAction -> {
                // Works like a plain year selection but also replaces the whole history map with
                // the fetched one.
                if (state is EarnHistoryLoadedState) state.copy(
                    earnHistoryByCurrency = action.earnHistoryByCurrencyAndYear,
                    selectedYear = action.selectedYear,
                    monthList = action.monthList,
                    isHistoryUpdateInProgress = false
                )
                else state
            }
            is MonthSelectedAction -> {
                if (state is EarnHistoryLoadedState) state.copy(
                    selectedMonth = action.selectedMonth
                )
                else state
            }
            else -> state
        }
    }
}
