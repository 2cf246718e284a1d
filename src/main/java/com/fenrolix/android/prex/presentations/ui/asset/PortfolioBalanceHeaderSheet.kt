/*
 * Fills the balance info sheet from the balance's spot-only flag, with an OK action that closes
 * the sheet; the close lambda is remembered per controller.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenrolix.core.overlay.SheetController

@Composable
internal fun PortfolioBalanceHeaderSheet(
    balance: BalanceUiData,
    sheetController: SheetController,
) {
    val isSpotOnly = balance.isSpotOnlyRegulation
    val actionClose = remember(sheetController) { { sheetController.closeSheet() } }
    BalanceInfoSheet(
        isSpotOnlyRegulation = isSpotOnly,
        onClickOk = actionClose,
    )
}
