/*
 * Supplies the report sheet's body as a composable function object tied to a SheetController. Both
 * actions close the sheet first, and a picked row is turned back into a ReportType.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.fenrolix.android.entities.feed.ReportType
import com.fenrolix.core.overlay.SheetController

internal class ReportBottomSheetContent(
    private val sheetController: SheetController,
    private val onClickReport: (ReportType) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ReportBottomSheet(
            reportItems = ReportType.entries.map { it.description },
            onClickCancel = remember(sheetController) {
                { sheetController.closeSheet.invoke() }
            },
            onClickReport = remember(sheetController, onClickReport) {
                { index ->
                    sheetController.closeSheet.invoke()
                    // Rows are built from ReportType.entries in order, so the index maps straight
                    // back; an out-of-range index closes the sheet but reports nothing.
                    ReportType.entries.getOrNull(index)?.let(onClickReport)
                }
            },
        )
    }
}
