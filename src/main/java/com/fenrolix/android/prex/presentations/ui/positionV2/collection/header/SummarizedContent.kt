/*
 * Shows the total unrealized profit and loss as a signed amount followed by a signed percentage in
 * parentheses, each colored by its own status, with a secondary text button pinned to the
 * top-right corner. SummarizedContent takes four fields from the header object and hands them to
 * UnrealizedPnl, and passes its click callback straight to the button. The two preview functions
 * build a sheet controller and provide it through LocalSheetController inside PrexTheme.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

@Composable
fun SummarizedContent(
    modifier: Modifier = Modifier,
    ro: PositionCardCollectionHeaderRO,
    function: () -> Unit,
) {
    // A Box lets the full-width PnL column and the button share the same space, so the top-end
    // button overlaps the right end of the column's first row.
    Box(
        modifier = modifier,
    ) {
        UnrealizedPnl(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart),
            pnl = ro.totalUnrealizedPnl,
            pnlStatus = ro.totalUnrealizedPnlStatus,
            pnlPercent = ro.totalUnrealizedPnlPercent,
            pnlPercentStatus = ro.totalUnrealizedPnlPercentStatus,
        )

        TextButton(
            modifier = Modifier
                .align(Alignment.TopEnd),
            onClick = function,
            hierarchy = TextButtonHierarchy.Secondary,
            size = TextButtonSize.Medium,
        ) {

        }
    }
}

@Composable
private fun UnrealizedPnl(
    modifier: Modifier = Modifier,
    pnl: String,
    pnlStatus: PnlStatus,
    pnlPercent: String,
    pnlPercentStatus: PnlStatus,
) {
    // Keyed on both status and amount, so the text is rebuilt when either one changes, including a
    // change of status alone, which alters only the prefix from sign().
    val pnlText = remember(pnlStatus, pnl) {
        pnlStatus.sign().plus(pnl)
    }

    // The prefix from sign() goes inside the parentheses: for pnlPercent "3.5" the text is "(",
    // then the prefix, then "3.5)".
    val pnlPercentText = remember(pnlPercentStatus, pnlPercent) {
        "(" + pnlPercentStatus.sign().plus(pnlPercent) + ")"
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = "Total unrealized P&L",
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM,
        )

        // FlowRow moves the percentage onto a new line when a long amount leaves no room beside
        // it.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            PrexText(
                text = pnlText,
                modifier = Modifier.taid("assets_yp_value_no2"),
                color = pnlStatus.color(),
                style = PrexTheme.typeScale.textRegularM,
            )

            PrexText(
                text = pnlPercentText,
                modifier = Modifier.taid("assets_yp_value_no3"),
                color = pnlPercentStatus.color(),
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
}

@Composable
private fun PreviewSummarizedContent() {
    val sheetState = rememberBottomSheetState()
    // Keyed on sheetState, so a new controller is made only when the sheet state instance changes.
    val sheetController = remember( sheetState ) {  SheetController( sheetState ) }
    PrexTheme {
        CompositionLocalProvider(LocalSheetController provides sheetController) {
        }
    }
}

@Composable
private fun PreviewLongNumber() {
    // Uses the same sheet-controller setup as PreviewSummarizedContent.
    val sheetState = rememberBottomSheetState()
    val sheetController = remember( sheetState ) {  SheetController( sheetState ) }
    PrexTheme {
        CompositionLocalProvider(LocalSheetController provides sheetController) {
        }
    }
}
