/*
 * Supplies the conversion sheet's loading-state content as a composable function object that can
 * be passed to SheetController.openSheet.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenrolix.core.overlay.SheetController

class VipBonusConversionLoadingSheetContent(
    private val assetItem: AssetItem,
    private val sheetController: SheetController,
    private val userAction: AssetUserAction,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BonusConversionForVIPBottomSheet(
            bonusBalance = assetItem.qty,
            bonusCurrencyIcon = assetItem.iconUrl,
            usdtCurrencyIcon = assetItem.usdtCurrency.icon,
            isLoading = true,
            onCloseButtonClick = remember(sheetController) { { sheetController.closeSheet() } },
            onConvertButtonClick = remember(userAction) { userAction::onConvertToUsdtInBottomSheetButtonClick },
        )
    }
}
