/*
 * Draws the network selection box. Its label comes from ro, and it shows a placeholder while
 * ro.showPlaceHolder is true. A single click opens CommonBottomSheet through sheetController, with
 * AddressBookEditSheetContent as the content. That content gets the same ro, isChangedForm,
 * sheetController and userAction that this box holds, so the box and the sheet work on one shared
 * form state and one controller.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController

private class AddressBookEditItemSelectBoxContent(
    private val ro: AddressBookEditRO,
    private val sheetController: SheetController,
    private val isChangedForm: MutableState<Boolean>,
    private val userAction: AddressBookEditUserAction,
) {
    @Composable
    operator fun invoke() {
        ItemSelectBox(
            content = AddressBookEditItemSelectBoxLabel(ro = ro),
            modifier = Modifier
                .taid("select_asset_network_drop_down_menu")
                .prexPlaceholder(ro.showPlaceHolder)
                .singleClickable(
                    onClick = remember(sheetController, ro, isChangedForm, userAction) {
                        {
                            // The sheet content is built at click time, so the sheet reflects the
                            // ro that was current when it was tapped.
                            sheetController.openSheet(
                                sheet = CommonBottomSheet,
                                content = AddressBookEditSheetContent(
                                    ro = ro,
                                    isChangedForm = isChangedForm,
                                    sheetController = sheetController,
                                    userAction = userAction,
                                )
                            )
                        }
                    },
                )
        )
    }
}
