/*
 * Renders a bottom sheet that explains take profit / stop loss. It shows a close icon at the end
 * edge, a title and a body paragraph, separated by fixed spacers, on the level-1 background.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun TpSlRatioInfoSheet() {
    // Read from the composition so the close icon's click handler can dismiss this sheet.
    val sheetController = LocalSheetController.current
    // The background is applied before the padding, so the colour fills the full width while the
    // content is inset 16 dp on each side.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp),
    ) {
        // Close icon, aligned to the end of the sheet
        PrexIcon(
            Modifier
                    .padding(start = 6.dp, top = 12.dp, bottom = 6.dp)
                    .size(20.dp)
                    .align(Alignment.End)
                    .singleClickable { sheetController.closeSheet() },
            2131231798,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Title is called on the content scope receiver that CommonBottomSheetView supplies.
        this.Title(text = "Take Profit / Stop Loss")
        Spacer(modifier = Modifier.height(16.dp))
        // A maxLines of Integer.MAX_VALUE lets the whole explanation wrap without being truncated.
        PrexText(
            text = "The take profit / stop loss order will execute as a market order when the price movement reaches the set percentage from the execution price.  It may fail to trigger if there isn't enough market liquidity.\n\nNote: If the stop loss percentage is too close to the liquidation price, your position may be liquidated before the stop loss activates.",
            modifier = Modifier.fillMaxWidth(),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Integer.MAX_VALUE,
        )
        // These two spacers together leave 40 dp (16 + 24) below the text.
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(Modifier.height(24.dp))
    }
}
