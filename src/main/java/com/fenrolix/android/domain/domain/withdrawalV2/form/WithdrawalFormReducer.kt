/*
 * Maps withdrawal form actions to form states; every handled action replaces the whole state with
 * one built only from that action's data, never reading the previous state. The checks run in
 * order and the first match returns. Any other action, including one outside WithdrawalFormAction,
 * leaves the current state as it is.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class WithdrawalFormReducer: Reducer<WithdrawalFormState> {
    override fun reduce(
        state: WithdrawalFormState,
        action: Action
    ): WithdrawalFormState {
        // This outer check lets every action that is not a form action skip straight to the final
        // return.
        if(action is WithdrawalFormAction) {
            if(action is WithdrawalFormInitSuccessAction) {
                return WithdrawalFormInitSuccessState(
                    currencyVO = action.currencyVO,
                    addressBookListResponseVO = action.addressBookListResponseVO,
                    currencyWarningBottomSheets = action.currencyWarningBottomSheets,
                    deviceSpecificUserDataVO = action.deviceSpecificUserDataVO,
                    addressId = action.addressId,
                    addressBookSettingVO = action.addressBookSettingVO,
                    networkStatesVO = action.networkStatesVO,
                    savedBlockchainName = action.savedBlockchainName,
                )
            }

            // The new state holds only the setting and address list, so the currency and network
            // data from an earlier success state are not carried over.
            if(action is UpdateAddressBookSettingAction) {
                return UpdateAddressBookSettingState(
                    action.addressBookSettingVO,
                    action.addressBookListResponseVO
                )
            }

            if (action is ClearWithdrawalFormAction) {
                return WithdrawalFormInitState
            }

            if (action is ShowAddressErrorAction) {
                return ShowAddressErrorState(action.invalidAddressMsg)
            }

            if (action is ClearAddressErrorAction) {
                return ClearErrorState
            }
        }
        // Returning the same instance means no change for every action not handled above.
        return state
    }
}
