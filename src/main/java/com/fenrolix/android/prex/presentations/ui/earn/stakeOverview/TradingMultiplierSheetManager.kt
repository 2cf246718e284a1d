/*
 * Opens the trading-multiplier bottom sheet through the given SheetController. The sheet has a
 * fixed title, a close button and a body drawn by TradingMultiplierDescBody. The caller supplies
 * the body text and the deposit action when constructing the manager. Each call to
 * showTradingMultiplierSheet reuses those values.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.TitleBodyBottomSheetView
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController

class TradingMultiplierSheetManager(
    private val sheetController: SheetController,
    private val onClickDepositUSDT: () -> Unit,
    private val sheetBodyContents: String
) {
    fun showTradingMultiplierSheet() {
        // Closing and depositing both go through the same controller, so either path leaves the
        // sheet closed.
        sheetController.openSheet(sheet = CommonBottomSheet) {
            // The deposit lambda runs the caller's action first and closes the sheet afterwards,
            // so that action runs while the sheet is still open.
            TitleBodyBottomSheetView(
                titleTextModifier = Modifier.taid(id = "earn_stake_bottom_sheet_trading_multiplier_headline"),
                closeBtnModifier = Modifier.taid(id = "earn_stake_bottom_sheet_trading_multiplier_close"),
                isShowCloseBtn = true,
                title = "Earn more with Staking",
                onSingleClickClose = { sheetController.closeSheet() },
                body = {
                    TradingMultiplierDescBody(
                        onClickDepositUSDT = {
                            onClickDepositUSDT()
                            sheetController.closeSheet()
                        },
                        sheetBodyContents
                    )
                },
            )
        }
    }
}
