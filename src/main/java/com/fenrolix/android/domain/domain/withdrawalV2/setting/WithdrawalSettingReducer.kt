/*
 * Maps actions to withdrawal-setting states: each success action replaces the whole state with a
 * new one built from its settings, and every other action leaves the state as it was.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class WithdrawalSettingReducer: Reducer<WithdrawalSettingState> {
    override fun reduce(
        state: WithdrawalSettingState,
        action: Action,
    ): WithdrawalSettingState {
        // Actions outside this sealed family return the same state object unchanged.
        return if (action is WithdrawalSettingAction) {
            when (action) {
                is WithdrawalSettingInitSuccessAction -> {
                    WithdrawalSettingInitSuccessState(
                        withdrawalSettingVO = action.withdrawalSettingVO
                    )
                }

                is ClickWhitelistSwitchSuccessAction -> {
                    ChangeWhitelistSettingSuccessState(
                        withdrawalSettingVO = action.withdrawalSettingVO
                    )
                }

                else -> state
            }
        } else {
            state
        }
    }
}
