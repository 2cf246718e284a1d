/*
 * Packages row-selection handling as a reusable (index, name, highlight) callback. The sheet and
 * keyboard controllers, the user actions, the search state and the items are fixed at
 * construction, and each invocation forwards them with the chosen row and its highlight to
 * selectAssetPageItemSelect.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.fenrolix.core.overlay.SheetController

class SelectAssetPageItemSelect(
    private val sheetController: SheetController,
    private val keyboardController: SoftwareKeyboardController?,
    private val userAction: SelectAssetUserAction,
    private val searchRO: State<SelectAssetSearchRO>,
    private val items: List<SelectableCurrency>
) : (index: Int, name: String, highlight: String) -> Unit {
    override fun invoke(
        index: Int,
        name: String,
        highlight: String
    ) {
        // The shared search state is passed as the State object, not its value, so the callee
        // reads whatever value is current when the selection happens.
        selectAssetPageItemSelect(
            sheetController = sheetController,
            keyboardController = keyboardController,
            userAction = userAction,
            searchRO = searchRO,
            items = items,
            index = index,
            name = name,
            highlight = highlight
        )
    }
}
