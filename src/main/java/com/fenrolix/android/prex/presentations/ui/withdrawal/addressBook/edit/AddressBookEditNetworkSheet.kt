/*
 * Lists ro.selectableNetworkList in a select sheet with ro.selectedNetworkName marked; a pick
 * updates the form-changed flag, closes the sheet and reports the choice to userAction.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.widget.SelectSheet

@Composable
internal fun AddressBookEditNetworkSheet(
    ro: AddressBookEditRO,
    isChangedForm: MutableState<Boolean>,
    sheetController: SheetController,
    userAction: AddressBookEditUserAction,
) {
    SelectSheet(
        title = stringResource(R.string.Deposit_r250401_Select_network),
        items = ro.selectableNetworkList,
        selectedItem = ro.selectedNetworkName,
        onSelect = remember(ro, isChangedForm, sheetController, userAction) {
            { _: Int, item: String ->
                if (item != ro.selectedNetworkName) {
                    // Re-picking the current network leaves the flag alone, and nothing here
                    // resets it to false.
                    isChangedForm.value = true
                }
                sheetController.closeSheet()
                // This runs after the sheet is closed, and even when the item equals the current
                // network.
                userAction.onSelectNetwork(item)
            }
        }
    )
}
