package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenrolix.core.overlay.SheetController

class YourUSDTBonusAssetCard11111(
    private val assetItem: AssetItem,
    private val sheetController: SheetController,
    private val userAction: AssetUserAction,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The exception policy is always applied here. Both callbacks are remembered per
        // controller or action object, so recomposition reuses the same instances.
        BonusConversionForVIPBottomSheet(
            assetMQty = assetItem.qty,
            assetIcon = assetItem.iconUrl,
            usdtIconUrl = assetItem.usdtCurrency.icon,
            isExceptionPolicyApplied = true,
            closeSheet = remember(sheetController) { { sheetController.closeSheet() } },
            onLearnMoreClick = remember(userAction) { userAction::onConvertToUsdtInBottomSheetButtonClick },
        )
    }
}
