/*
 * Shows a network picker for the currency at index in recommendedItems, listing only networks
 * whose depositAvailable is set. On a pick it closes the sheet, hides the keyboard and reports the
 * currencyName and chosen network to userAction with isRecommended set to true.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.widget.SelectSheet

class SelectAssetNetworkSheet(
    private val recommendedItems: List<SelectableCurrency>,
    private val index: Int,
    private val sheetController: SheetController,
    private val keyboardController: SoftwareKeyboardController?,
    private val userAction: SelectAssetUserAction,
    private val currencyName: String
) {
    @Composable
    operator fun invoke() {
        SelectSheet(
            title = stringResource(R.string.Deposit_r250401_Select_network),
            items = recommendedItems[index].blockchain.filter { it.depositAvailable }
                .map { it.networkName },
            "",
            onSelect = { selectedIndex, name ->
                sheetController.closeSheet()
                keyboardController?.hide()
                userAction.onClickAssetItem(
                    listOrder = selectedIndex,
                    currencyName = currencyName,
                    networkName = name,
                    isRecommended = true
                )
            }
        )
    }
}
