/*
 * Maps insight actions to the next insight state: any state that is not loaded becomes Loading on
 * request, success always replaces the state with loaded data, and failure reverts to Init or
 * clears the refresh flag.
 */
package com.fenrolix.android.domain.domain.insight

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class InsightReducer : Reducer<InsightState> {

    override fun reduce(
        state: InsightState,
        action: Action,
    ): InsightState {
        // Actions of other types leave the state untouched.
        if (action !is InsightAction) return state
        return when (action) {
            InitInsightAction -> {
                InsightInitState
            }

            RequestInsightDataAction -> {
                // Loaded data stays visible during a refresh; only the flag flips.
                if (state is InsightDataLoadedState) {
                    state.copy(isRefreshing = true)
                } else {
                    InsightLoadingState
                }
            }

            is RequestInsightDataSuccessAction -> {
                InsightDataLoadedState(
                    isRefreshing = false,
                    economicEvents = action.economicEvents,
                    marketNews = action.marketNews,
                    feeds = action.feeds,
                )
            }

            RequestInsightDataFailureAction -> {
                if (state is InsightDataLoadedState) {
                    state.copy(isRefreshing = false)
                } else if (state == InsightLoadingState) {
                    InsightInitState
                } else {
                    state
                }
            }

            is RequestInsightMoreFeedsSuccessAction -> {
                // More feeds arriving without loaded data are dropped.
                if (state !is InsightDataLoadedState) return state
                state.copy(
                    feeds = action.updatedFeeds,
                )
            }

            is RequestInsightMoreFeedsAction -> {
                state
            }
        }
    }
}
