/*
 * Maps each address-book edit action to the next screen state. Most branches replace the state
 * outright, so data held by earlier states is dropped. Only ShowAddressErrorAction reads the
 * current state. Actions outside AddressBookEditAction, and edit actions with no branch, return
 * the incoming state as is.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class AddressBookEditReducer: Reducer<AddressBookEditState> {


    override fun reduce(state: AddressBookEditState, action: Action): AddressBookEditState {
        var newState = state

        // Non-edit actions return the same state instance, so the when below only sees edit
        // actions.
        if (action !is AddressBookEditAction) return state

        when (action) {
            is AddressBookAddInitSuccessAction -> {
                // The add-flow success state gets no address entry, only the currency and origins.
                newState = AddressBookAddInitSuccessState(
                    selectedCurrencyVO = action.selectedCurrencyVO,
                    origins = action.origins
                )
            }

            is AddressBookEditInitSuccessAction -> {
                newState = AddressBookEditInitSuccessState(
                    selectedCurrencyVO = action.selectedCurrencyVO,
                    addressBook = action.selectedAddressBook,
                    origins = action.origins,
                )
            }

            is ShowAddressErrorAction -> {
                // A repeated error copies the state and bumps forceUpdateCount, so the new state
                // still differs when the message is the same. For example, count 2 with the same
                // text yields count 3. Any other prior state starts a fresh error state with only
                // the message set.
                newState = if (state is ShowAddressErrorState) {
                    state.copy(
                        invalidAddressMsg = action.invalidAddressMsg,
                        forceUpdateCount = state.forceUpdateCount + 1
                    )
                } else {
                    ShowAddressErrorState(
                        invalidAddressMsg = action.invalidAddressMsg
                    )
                }
            }

            is AddressBookVerifyAction -> {
                newState = AddressBookVerifyState(token = action.token)
            }

            // Replaces the whole state, so any loaded currency or address entry is dropped too.
            AddressValidateOkAction -> {
                newState = ClearErrorState
            }

            ClearAddressBookEditAction -> {
                newState = AddressBookEditInitState
            }

            is AddressBookEditConfirmSuccessAction -> {
                newState = AddressBookEditConfirmSuccessState
            }

            else -> Unit
        }

        return newState
    }
}
