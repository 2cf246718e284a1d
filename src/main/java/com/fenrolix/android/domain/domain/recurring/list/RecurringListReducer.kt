/*
 * Maps recurring list actions to new states and returns the state unchanged for any other action.
 * Init builds a new loaded state, and clear returns the initial object. Request and response
 * actions change only a state that is already loaded.
 */
package com.fenrolix.android.domain.domain.recurring.list

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class RecurringListReducer : Reducer<RecurringListState> {
	override fun reduce(state: RecurringListState, action: Action): RecurringListState {
		if (action !is RecurringListAction) return state

		return when (action) {
			is RecurringListInitAction -> RecurringListLoadedState(
				currency = action.currency,
				isLoading = false,
			)

			is RecurringListClearAction -> RecurringListInitState

			is RequestRecurringListPublicMetaDataAction -> state.update {
				copy(isLoading = true)
			}

			is ResponseRecurringListPublicDataMetaAction -> state.update {
				copy(
					currency = action.currency,
					items = action.items,
					currencyVO = action.currencyVO,
					isLoading = false,
				)
			}
		}
	}

	/**
	 * Runs transform only on a loaded state. For example, a response that arrives in the initial
	 * state is dropped.
	 */
	private fun RecurringListState.update(
		transform: RecurringListLoadedState.() -> RecurringListState,
	): RecurringListState = if (this is RecurringListLoadedState) transform() else this
}
