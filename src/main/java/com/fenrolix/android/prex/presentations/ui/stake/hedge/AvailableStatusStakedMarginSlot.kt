package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Content slot of AvailableStatusContent showing the staked margin.
 */
internal class AvailableStatusStakedMarginSlot(
    val ro: StakeHedgePageRO,
) {
    /**
     * Only the margin is shown here. Its taid differs from both ids in
     * AvailableStatusStakedQuantitySlot, so the two slots can be told apart by id.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        PrexText(text = ro.margin, modifier = Modifier.taid(id = "protect_staked_margin_value"), color = PrexTheme.fdsColor.contentDefaultLevel4, style = PrexTheme.typeScale.textRegularM)
    }
}
