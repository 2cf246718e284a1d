/*
 * Packages the row-click handling as a reusable (index, name) callback. The sheet and keyboard
 * controllers, the user actions, the search state and the items are captured once, and each call
 * passes them with the tapped row to selectAssetPageItemClick.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.fenrolix.core.overlay.SheetController

class SelectAssetPageItemClick(
    private val sheetController: SheetController,
    private val keyboardController: SoftwareKeyboardController?,
    private val userAction: SelectAssetUserAction,
    private val searchRO: State<SelectAssetSearchRO>,
    private val items: List<SelectableCurrency>
) : (index: Int, name: String) -> Unit {
    override fun invoke(index: Int, name: String) {
        selectAssetPageItemClick(
            sheetController = sheetController,
            keyboardController = keyboardController,
            userAction = userAction,
            searchRO = searchRO,
            items = items,
            index = index,
            name = name
        )
    }
}
