/*
 * Shows a hedging tooltip in a bottom sheet: the SheetController extension opens a
 * CommonBottomSheet whose content is the composable below. That composable reads a SheetController
 * from LocalSheetController, lays out a close icon above StakeHedgeTooltipContents, and closes the
 * sheet when the icon is tapped.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

fun SheetController.openStakeHedgeTooltipBottomSheet() {
    // The lambda is the sheet body, so each call builds a fresh StakeHedgeTooltipBottomSheet
    // inside the CommonBottomSheet style.
    return openSheet(CommonBottomSheet) {
        StakeHedgeTooltipBottomSheet()
    }
}

@Composable
internal fun StakeHedgeTooltipBottomSheet() {
    // Read during composition because closeSheet is called later from the click handler, where
    // composition locals cannot be read.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(top = 6.dp, bottom = 24.dp)
    ) {
        // Align.End pushes the close icon to the right edge, and the 6/16 dp padding around the 20
        // dp icon enlarges the tappable area beyond the drawn glyph.
        PrexIcon(
            modifier = Modifier
                .padding(start = 6.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)
                .size(20.dp)
                .align(Alignment.End)
                .taid("x_icon")
                .singleClickable { sheetController.closeSheet() },
            resId = R.drawable.ic_svg_16_x)
        // The 16 dp padding on every side insets the text and image from the sheet edges, below
        // the close icon row.
        StakeHedgeTooltipContents(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}
