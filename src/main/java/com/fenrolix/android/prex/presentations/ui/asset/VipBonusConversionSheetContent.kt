/*
 * Shows the bottom sheet for VIP bonus conversion from one asset item, passing its quantity and
 * icons with loading always off.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import com.fenrolix.core.overlay.SheetController

internal class VipBonusConversionSheetContent(
    private val assetItem: AssetItem,
    private val sheetController: SheetController,
    private val userAction: AssetUserAction,
) {
    @Composable
    fun Content() {
        // Only the close button closes the sheet here; the convert button calls the user action
        // and leaves the sheet open.
        BonusConversionForVIPBottomSheet(
            bonusBalance = assetItem.qty,
            bonusCurrencyIcon = assetItem.iconUrl,
            usdtCurrencyIcon = assetItem.usdtCurrency.icon,
            isLoading = false,
            onCloseButtonClick = { sheetController.closeSheet() },
            onConvertButtonClick = {
                userAction.onConvertToUsdtInBottomSheetButtonClick()
            }
        )
    }
}
