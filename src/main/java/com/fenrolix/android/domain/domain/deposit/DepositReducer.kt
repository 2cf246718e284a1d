/*
 * Maps each deposit action to a whole new DepositState rather than merging fields into the
 * previous one. A successful init yields a ReadyDepositFormState. Address requests move through
 * loading and loaded states. Failures carry their context into DepositFailedState, and closing
 * resets to InitialDepositFormState.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class DepositReducer : Reducer<DepositState> {
  override fun reduce(state: DepositState, action: Action): DepositState {
    // Any action outside DepositAction gets back the same state instance, so other actions leave
    // deposit state as it was.
    if (action !is DepositAction) return state

    when (action) {
      is InitDepositSuccessAction -> {
        val currencyVO = action.currencyVO
        val blockchainName = action.blockchainName
        val blockchainAsset = action.blockchainAsset
        val address = action.address
        // A null tag or memo becomes an empty string because ReadyDepositFormState declares both
        // as non-null.
        val tag = action.tag ?: ""
        val memo = action.memo ?: ""
        val currencyWarningBottomSheetVO = action.currencyWarningBottomSheetVO
        val currencyNetworkStatesVO = action.currencyNetworkStatesVO
        val lossProtectionAvailable = action.lossProtectionAvailable
        return ReadyDepositFormState(
          currencyVO,
          blockchainName,
          blockchainAsset,
          address,
          tag,
          memo,
          currencyWarningBottomSheetVO,
          currencyNetworkStatesVO,
          lossProtectionAvailable
        )
      }

      is RequestDepositAddressAction -> {
        return DepositAddressLoadingState
      }

      is RequestDepositAddressSuccessAction -> {
        val blockchainName = action.blockchainName
        val address = action.address
        // The same null-to-empty rule as the init branch applies, so a missing tag or memo reaches
        // the loaded state as an empty string.
        val tag = action.tag ?: ""
        val memo = action.memo ?: ""
        val currencyWarningBottomSheetVO = action.currencyWarningBottomSheetVO
        return DepositAddressLoadedState(
          blockchainName,
          address,
          tag,
          memo,
          currencyWarningBottomSheetVO
        )
      }

      is DepositFailedAction -> {
        val message = action.message
        val currencyVO = action.currencyVO
        val blockchainName = action.blockchainName
        val blockchainAsset = action.blockchainAsset
        return DepositFailedState(message, currencyVO, blockchainName, blockchainAsset)
      }

      is DepositCloseAction -> {
        return InitialDepositFormState
      }

      else -> {
        // InitDepositAction and any other unmatched deposit action keep the current state.
        return state
      }
    }
  }
}
