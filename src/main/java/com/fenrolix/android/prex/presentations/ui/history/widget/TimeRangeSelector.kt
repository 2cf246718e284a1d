/*
 * Draws one fixed-height rounded chip showing a time range item's display name on a single
 * centered line.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun TimeRangeSelector(
    item: TimeRangeItem,
) {
    // Padding comes after background, so the 24 dp horizontal inset lies inside the tinted rounded
    // shape and the chip's width follows the text plus that inset.
    Box(
        modifier = Modifier
            .height(38.dp)
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // A long name is cut with an ellipsis rather than wrapping onto a line the fixed 38 dp
        // height could not show.
        PrexText(
            text = item.displayName,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
