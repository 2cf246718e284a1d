/*
 * Renders bottom-sheet explanations for carousel sections. Each of the two public composables
 * passes a fixed title and description from Constant.kt to one private layout. That layout stacks
 * a title and a message inside CommonBottomSheetView.
 */
package com.fenrolix.trade.presentation.component.carousel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.theme.PrexTheme

@Composable
private fun CarouselInfoSheet(
    title: String,
    description: String,
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
    ) {
        Title(
            text = title,
            modifier = Modifier.infoSheetTitle(),
            color = PrexTheme.color.neutral2,
        )
        // A 24dp gap separates the heading from the body, and the final 12dp spacer adds room at
        // the bottom of the sheet.
        Spacer(Modifier.height(24.dp))
        Message(
            text = description,
            modifier = Modifier.infoSheetDescription()
        )
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
fun MostTradedInfoSheet() {
    CarouselInfoSheet(
        title = HighVolumeSheetTitle,
        description = HighVolumeSheetDescription,
    )
}

@Composable
fun HighFundingFeeSheet() {
    // Shows the funding-rate title and the three-paragraph description.
    CarouselInfoSheet(
        title = HighFundingRatesSheetTitle,
        description = HighFundingRatesSheetDescription,
    )
}
