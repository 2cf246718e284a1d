/*
 * Computes the next add-stake state from the previous state and a dispatched action. Only
 * AddStakeAction subtypes are examined, and any other action returns the given state as it is.
 * Success and close actions build a fresh state from the action alone. Input changes keep or
 * create a StakeAmountSetState, and fetch start and finish swap in a progress-bar state. Each
 * state is a separate subtype, so moving to one drops the fields held by another.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class AddStakeReducer : Reducer<AddStakeState> {
    override fun reduce(state: AddStakeState, action: Action): AddStakeState {
        // This stays the result when an action matches no branch, such as UnStakeAction or
        // StakeInputChangedFromPercent.
        var newState = state
        when (action) {
            is AddStakeAction -> {
                when (action) {
                    // Crypto currency
                    is AddStakeCryptoInitSuccessAction -> {
                        return AddStakeCryptoLoadedState(
                            currencyImgUrl = action.currencyImgUrl,
                            walletFlow = action.walletFlow,
                            precision = action.precision,
                            allAssetsBalance = action.allAssetsBalance,
                            userBlockInfo = action.userBlockInfo
                        )
                    }
                    // Flipster Spark
                    is AddStakeFlipsterSparkInitSuccessAction -> {
                        return AddStakeFlipsterSparkLoadedState(
                            totalSparks = action.totalSparks,
                            userBlockInfo = action.userBlockInfo
                        )
                    }
                    // Dismiss
                    is AddStakeClosedAction -> {
                        return AddStakeInitState
                    }
                    // Input value changed
                    is StakeInputChangedAction -> {
                        // Changing "1" to "2" from StakeAmountSetState("1") copies that state with
                        // the new amount. From any other state, such as
                        // AddStakeShowProgressBarState(false), a new StakeAmountSetState("2") is
                        // made instead.
                        if (state is StakeAmountSetState) {
                            return state.copy(inputAmount = action.inputAmount)
                        } else {
                            return StakeAmountSetState(inputAmount = action.inputAmount)
                        }
                    }
                    // Loading
                    is AddStakeStartFetchAction -> {
                        newState = AddStakeShowProgressBarState(true)
                    }
                    is AddStakeFinishFetchAction -> {
                        newState = AddStakeShowProgressBarState(false)
                    }
                    else -> {}
                }
            }
        }
        return newState
    }
}
