/*
 * Renders the estimated trade price, then a row that pairs a fixed "Est. liquidation price"
 * caption with the liquidation value. Both values come from the page RO given at construction.
 * Each call emits these two pieces into the caller's Column.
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
 * Est. trade price, followed by a row with the est. liquidation price.
 */
internal class AvailableStatusEstPriceContent(private val ro: StakeHedgePageRO) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The trade price uses level-4 color and medium regular text, while the row below uses
        // level-2 color and small text.
        PrexText(
            text = ro.estTradePrice,
            modifier = Modifier.taid("protect_staked_est_price_value_no1"),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM
        )
        // spacedBy(2.dp) leaves a 2dp gap between caption and value, and Top alignment lines up
        // their first lines if either wraps.
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            PrexText(
                text = "Est. liquidation price",
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularS
            )
            // The no1 and no2 taid tags tell the two price values apart.
            PrexText(
                text = ro.liqPrice,
                modifier = Modifier.taid("protect_staked_est_price_value_no2"),
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularS
            )
        }
    }
}
