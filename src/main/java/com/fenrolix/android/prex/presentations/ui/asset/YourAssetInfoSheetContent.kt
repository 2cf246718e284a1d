/*
 * Wraps the asset info sheet as a composable function object whose OK button closes the sheet
 * through the given controller, with the lambda remembered per controller.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenrolix.core.overlay.SheetController

class YourAssetInfoSheetContent(
    private val sheetController: SheetController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        YourAssetInfoSheet(
            onClickOk = remember(sheetController) { { sheetController.closeSheet() } },
        )
    }
}
