/*
 * Reduces add-recurring actions. Init and clear replace the state outright, while metadata, error
 * and dismiss only change an existing loaded state through update. Any other action, including
 * RequestAddRecurringAction, leaves the state unchanged.
 */
package com.fenrolix.android.domain.domain.recurring.add

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class AddRecurringReducer: Reducer<AddRecurringState> {
  override fun reduce(state: AddRecurringState, action: Action): AddRecurringState {
    return if (action is AddRecurringAction) {
      when(action) {
        is AddRecurringInitAction -> AddRecurringLoadedState(currency = action.currency)
        AddRecurringClearAction -> AddRecurringInitState
        is ResponseAddRecurringPublicMetaDataAction -> update(state) {
          it.copy(
            currency = action.currency,
            items = action.items,
            walletFlow = action.walletFlow,
            currencyVO = action.currencyVO,
            instrumentVO = action.instrumentVO
          )
        }
        is ResponseAddRecurringErrorAction -> update(state) { it.copy(resultError = action.errorType) }
        AddRecurringDismissErrorAction -> update(state) { it.copy(resultError = null) }
        else -> state
      }
    } else {
      state
    }
  }

  /**
   * Applies block only to a loaded state; any other state is returned as is, so these actions do
   * nothing before init.
   */
  private inline fun update(state: AddRecurringState, block: (AddRecurringLoadedState) -> AddRecurringState): AddRecurringState {
    return if (state is AddRecurringLoadedState) {
      block(state)
    }
    else {
      state
    }
  }
}
