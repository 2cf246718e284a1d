/*
 * Shows a bottom sheet with a close icon, a title and a scrollable list of text options. The
 * list's height is capped at a fraction of the space the sheet is given. Tapping a row passes that
 * row's index and text to onSelect. Any row whose text equals selectedItem gets a check icon. The
 * close icon uses the sheet controller from the composition local.
 */
package com.fenrolix.core.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun SelectSheet(
    title: String,
    items: List<String>,
    selectedItem: String,
    maxHeightRate: Float = 1f,
    onSelect: (index: Int, item: String) -> Unit
) {
    // Only the close icon uses this; tapping a row calls onSelect but never closeSheet here.
    val sheetController = LocalSheetController.current

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val height = this.maxHeight
        // Scales the measured height, e.g. 800dp with maxHeightRate 0.6 gives a 480dp cap; the
        // default 1f allows the full height.
        val sheetMaxHeight = height * maxHeightRate
        CommonBottomSheetView(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = sheetMaxHeight)
                .background(color = PrexTheme.color.neutral5),
        ) {
            // The click handler comes before the padding, so the padded area also reacts to taps.
            PrexIcon(
                modifier = Modifier.align(Alignment.End)
                    .singleClickable(onClick = { sheetController.closeSheet() })
                    .padding(top = 6.dp, end = 10.dp),
                resId = R.drawable.ic_select_bottomsheet_close
            )

            Title(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = title
            )

            // Padding on an empty spacer makes it 32dp tall, 16dp on each side.
            Spacer(modifier = Modifier.padding(16.dp))

            // Scrolling lets the rows go past the heightIn cap without being clipped.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The index is the position in items, so rows with the same text still report
                // different indices.
                for ((index, item) in items.withIndex()) {
                    Row(
                        modifier = Modifier.singleClickable { onSelect(index, item) },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        PrexText(
                            text = item,
                            color = PrexTheme.color.neutral1,
                            style = PrexTheme.typeScale.textRegularL,
                        )

                        // The weighted spacer takes the leftover width, which pushes the check
                        // icon to the row's end.
                        Spacer(modifier = Modifier.weight(1f))

                        // This is plain string equality, so every duplicate of selectedItem shows
                        // the check.
                        if (item == selectedItem) {
                            PrexIcon(
                                resId = R.drawable.ic_check_chevron,
                                tint = PrexTheme.color.white
                            )
                        }
                    }
                    // This gap also follows the last row.
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }
    }
}
