/*
 * Shows a selectable list of ro.origins with the current origin highlighted. Choosing an item
 * flags the form as changed only for a different origin, closes the sheet, then forwards the
 * choice to userAction.onSelectOrigin.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.widget.SelectSheet

internal class AddressBookEditOriginSelectSheet(
    private val ro: AddressBookEditRO,
    private val isChangedForm: MutableState<Boolean>,
    private val sheetController: SheetController,
    private val userAction: AddressBookEditUserAction,
) {
    @Composable
    operator fun invoke() {
        SelectSheet(
            title = stringResource(R.string.Withdraw_r250401_Select_origin),
            items = ro.origins,
            selectedItem = ro.selectedOrigin ?: "",
            onSelect = remember(ro, isChangedForm, sheetController, userAction) {
                { index, origin ->
                    if (ro.selectedOrigin != origin) isChangedForm.value = true
                    sheetController.closeSheet()
                    userAction.onSelectOrigin(origin)
                }
            },
            maxHeightRate = 0.7f,
        )
    }
}
