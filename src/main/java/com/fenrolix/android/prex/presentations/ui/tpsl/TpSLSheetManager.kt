/*
 * Opens informational bottom sheets through the injected SheetController, both in the
 * CommonBottomSheet style. The TP/SL sheet shows only a title and passes no dismiss callback,
 * while the mark-price sheet reports dismissal and learn-more clicks to the caller.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.TitleBodyBottomSheetView
import com.fenrolix.core.overlay.SheetController

class TpSLSheetManager(
    private val sheetController: SheetController
) {
    fun showTpSlInformationBottomSheet(
        title: String
    ) {
        sheetController.openSheet(sheet = CommonBottomSheet) {
            TitleBodyBottomSheetView(title = title) {
            }
        }
    }

    fun showMarkPriceInformationBottomSheet(
        onDismissRequest: () -> Unit,
        onLearnMoreButtonClick: () -> Unit,
    ) {
        // The caller's onDismissRequest runs through the controller's dismiss path, separate from
        // the learn-more callback given to the content.
        sheetController.openSheet(sheet = CommonBottomSheet, onDismiss = onDismissRequest) {
            MarkPriceInformation(onLearnMoreButtonClick)
        }
    }
}
