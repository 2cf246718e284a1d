/*
 * Renders the staked quantity on the first line, then a row holding a fixed sign followed by the
 * margin. The row uses a smaller type style and a different color level than the quantity. The
 * slot only reads ro and keeps no state of its own, so what it shows changes only with the ro it
 * was built with.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Content slot of AvailableStatusContent showing the staked quantity and, next to it, its margin.
 */
internal class AvailableStatusStakedQuantitySlot(
    val ro: StakeHedgePageRO,
) {
    val content: @Composable ColumnScope.() -> Unit = {
        PrexText(text = ro.quantity, modifier = Modifier.taid(id = "protect_staked_quantity_value_no1"), color = PrexTheme.fdsColor.contentDefaultLevel4, style = PrexTheme.typeScale.textRegularM)
        Row(horizontalArrangement = Arrangement.spacedBy(space = 4.dp), verticalAlignment = Alignment.Top) {
            // The sign has no taid, so only the quantity and the margin can be found by id.
            PrexText(text = "\u2248", color = PrexTheme.fdsColor.contentDefaultLevel2, style = PrexTheme.typeScale.textRegularS)
            // The margin gets its own taid, separate from the quantity's, so tests can tell the
            // two values apart.
            PrexText(text = ro.margin, modifier = Modifier.taid(id = "protect_staked_quantity_value_no2"), color = PrexTheme.fdsColor.contentDefaultLevel2, style = PrexTheme.typeScale.textRegularS)
        }
    }
}
