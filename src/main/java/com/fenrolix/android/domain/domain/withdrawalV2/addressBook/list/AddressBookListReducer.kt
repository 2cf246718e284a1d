/*
 * Maps address-book list actions to the next list state. Init success builds or refreshes the
 * loaded-list state. Whitelist-switch and delete successes replace it with single-value states,
 * and the clear action resets to the init state.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class AddressBookListReducer: Reducer<AddressBookListState> {

    /**
     * returnState starts as the input, so actions not matched below, and any action outside
     * AddressBookListAction, return the state unchanged.
     */
    override fun reduce(state: AddressBookListState, action: Action): AddressBookListState {

        var returnState = state

        if (action is AddressBookListAction) {
            when (action) {
                is AddressBookListInitSuccessAction -> {
                    returnState =
                        if (state is AddressBookListInitSuccessState) {
                            // A repeated init success bumps forceUpdateCount, for example from 2
                            // to 3, so the new state never equals the old one even with identical
                            // data.
                            state.copy(
                                addressBookListResponseVO = action.addressBookListResponseVO,
                                withdrawalSettingVO = action.withdrawalSettingVO,
                                firstSelectableCurrencyName = action.firstSelectableCurrencyName,
                                initCurrencyName = action.initCurrencyName,
                                forceUpdateCount = state.forceUpdateCount + 1
                            )
                        } else {
                            // From any other state, including the switch and delete states, init
                            // starts over with forceUpdateCount at 0.
                            AddressBookListInitSuccessState(
                                addressBookListResponseVO = action.addressBookListResponseVO,
                                withdrawalSettingVO = action.withdrawalSettingVO,
                                firstSelectableCurrencyName = action.firstSelectableCurrencyName,
                                initCurrencyName = action.initCurrencyName,
                            )
                        }
                }


                is ChangeWhiteListSwitchSuccessAction -> {
                    returnState = ChangeWhiteListSwitchSuccessState(action.changedWhiteListSwitch)
                }

                is DeleteAddressSuccessOnListAction -> {
                    returnState = DeleteAddressOnListSuccessState(action.addressId)
                }

                ClearAddressBookListAction -> {
                    returnState = AddressBookListInitState
                }

                else -> Unit
            }
        }
        return returnState
    }
}
