/*
 * Two composables lay out the label-and-value rows of the add-position preview, each placing a
 * title at the start and a value at the end of one row; the header variant uses stronger, level-4
 * styling, while the content variant uses regular, level-3 styling and tags both texts for
 * accessibility.
 */
package com.fenrolix.order.presentation.addPosition.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.addPosition.Accessibility

/**
 * Header rows attach no accessibility tags, so only the caller's modifier identifies them.
 */
@Composable
internal fun AddPositionPreviewItemHeader(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    // SpaceBetween pushes title and value to opposite edges, and Top alignment keeps their first
    // lines level when either text wraps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM,
        )

        PrexText(
            text = value,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM,
        )
    }
}

@Composable
internal fun AddPositionPreviewItemContent(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    accessibilityId: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // One accessibilityId produces two tags, one through the label helper and one through the
        // value helper, so callers pass one id per row.
        PrexText(
            modifier = Modifier.taid(Accessibility.addPositionBottomSheetOrderInfoTotalLabel(accessibilityId)),
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            style = PrexTheme.typeScale.textRegularM,
        )

        PrexText(
            modifier = Modifier.taid(Accessibility.addPositionBottomSheetOrderInfoTotalValue(accessibilityId)),
            text = value,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}
