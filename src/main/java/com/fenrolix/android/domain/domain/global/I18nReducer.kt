/*
 * Replaces the I18n state with an I18nFetchSuccessState when a regulation fetch succeeds, and
 * keeps the current state for every other action.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class I18nReducer : Reducer<I18nState> {
    override fun reduce(state: I18nState, action: Action): I18nState {
        // Actions that are not global return the same state instance unchanged.
        if (action !is GlobalAction) return state
        return when (action) {
            is I18nRegulationFetchSuccessAction -> {
                I18nFetchSuccessState(action.regulationType)
            }

            else -> state
        }
    }
}
