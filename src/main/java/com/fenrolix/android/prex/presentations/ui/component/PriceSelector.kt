/*
 * Draws a row of caller-rendered price-source labels with thin dividers between them, followed by
 * an icon that opens a bottom sheet explaining the two chart display modes. PrexPriceSelector owns
 * the layout and the icon, but leaves each label to its content lambda, and PriceSelectItem is one
 * way to fill that lambda. ChartDisplayModeBottomSheet is the static body shown in the sheet. A
 * tap on the icon calls the caller's onClick first, then hands the sheet body to the sheet
 * controller.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Holds no selection state, so the caller decides which label is selected and how labels react to
 * taps; onClick fires only for the icon, never for an item.
 */
@Composable
fun PrexPriceSelector(
    items: List<String>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(4.dp),
    content: @Composable RowScope.(item: String) -> Unit,
    onClick: () -> Unit
) {
    // Read here during composition because a composition local cannot be read inside the
    // non-composable click lambda below, which captures this value instead.
    val sheetController = LocalSheetController.current
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For three items the children are item, divider, item, divider, item, then the icon; an
        // empty list leaves only the icon.
        items.forEachIndexed { index, item ->
            content(item)
            // A divider follows every item except the last, so n items get n − 1 dividers.
            if (index < items.lastIndex) {
                // Dividers are row children too, so horizontalArrangement spaces them like labels:
                // with the default 4dp gap, each divider sits 4dp from its neighbours.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(10.dp)
                        .background(PrexTheme.color.neutral4)
                )
            }
        }
        // Always the last child of the row, placed after every label and divider and spaced by the
        // same arrangement.
        PrexIcon(
            modifier = Modifier
                .clickable(onClick = {
                    onClick()
                    sheetController.openSheet(
                        sheet = CommonBottomSheet,
                        content = {
                            ChartDisplayModeBottomSheet()
                        }
                    )
                })
                .taid("chart_current_mark_info_icon"),
            // info icon drawable resource
            2131231150,
            tint = PrexTheme.color.neutral3,
        )
    }
}

/**
 * Changes only the text colour with isSelected, so any click handling or padding must come in
 * through modifier.
 */
@Composable
fun PriceSelectItem(
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    PrexText(
        modifier = modifier,
        text = text,
        color = if (isSelected) PrexTheme.color.primaryBlue else PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textStrongS
    )
}

/**
 * Takes no parameters and reads no state, so every open of the sheet shows the same text; each
 * block carries its own chart_current_mark_info_* taid.
 */
@Composable
fun ChartDisplayModeBottomSheet() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            modifier = Modifier.taid("chart_current_mark_info_title"),
            text = "Chart Display Mode",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongS,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Int.MAX_VALUE removes any cap on the line count, so the sentence wraps as far as it
        // needs.
        PrexText(
            modifier = Modifier.taid("chart_current_mark_info_description_no1"),
            text = "You may choose to view the chart in either “Current” or “Mark” mode:",
            color = PrexTheme.color.neutral1,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularL
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The rounded neutral6 background sits on this outer Box, while the 12dp padding goes on
        // the inner Column, so the shading reaches the box edge around the padded text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(PrexTheme.color.neutral6, RoundedCornerShape(8.dp))
        ) {
            Column(
                modifier = Modifier.taid("chart_current_mark_info_description_no2")
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // current
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(
                        modifier = Modifier
                            .size(4.dp)
                            .background(PrexTheme.color.neutral2, CircleShape)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Each heading is a 4dp dot, an 8dp gap, then the mode name, all centred
                    // vertically in the Row.
                    PrexText(
                        text = "“Current” mode",
                        color = PrexTheme.color.neutral2,
                        style = PrexTheme.typeScale.textStrongL
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The 16dp start padding indents the description under its heading instead of
                // lining it up with the dot.
                PrexText(
                    modifier = Modifier.wrapContentSize().padding(start = 16.dp),
                    text = "The chart is displayed using symbol mid price",
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textRegularM
                )
                // This 8dp gap between the two mode blocks is twice the 4dp gap between a heading
                // and its description.
                Spacer(modifier = Modifier.height(8.dp))
                // mark
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(
                        modifier = Modifier
                            .size(4.dp)
                            .background(PrexTheme.color.neutral2, CircleShape)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    PrexText(
                        text = "“Mark” mode",
                        color = PrexTheme.color.neutral2,
                        style = PrexTheme.typeScale.textStrongL
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                PrexText(
                    modifier = Modifier.wrapContentSize().padding(start = 16.dp),
                    text = "The chart is displayed using symbol mark price",
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textRegularM
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Sits outside the shaded box and also has no line cap, so the whole note stays visible
        // under the mode list.
        PrexText(
            modifier = Modifier.taid("chart_current_mark_info_description_no3"),
            text = "Note: liquidation is triggered when the mark price hits the liquidation price.",
            color = PrexTheme.color.neutral3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}
