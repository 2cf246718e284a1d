/*
 * Lays out chips in a flow that wraps onto new rows, with at most two chips per row and gaps of
 * 8dp across and 12dp down unless the caller passes other values.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PrexChipGroup(
    modifier: Modifier = Modifier,
    maxItemsInEachRow: Int = 2,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(12.dp),
    content: @Composable ChipGroupScope.() -> Unit,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
        maxItemsInEachRow = maxItemsInEachRow,
    ) {
        // The content lambda runs with a ChipGroupScope built from this FlowRow's own scope as its
        // receiver.
        ChipGroupScope(scope = this).content()
    }
}
