/*
 * Draws a row of pill-shaped position tabs from either the spot or the PSwap tab list. Each tab's
 * fill, border, text color and text style depend on whether it equals the selected tab. Taps are
 * passed up to the caller, so the caller owns the selection state.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.prex.presentations.ui.order.OrderAID
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Stateless. The highlight only moves when the caller passes the newly chosen tab back in as tab.
 */
@Composable
fun YourPositionTabs(
    modifier: Modifier,
    tab: PositionsTab,
    onTabSelected: (Int, PositionsTab) -> Unit,
    showPlaceholder: Boolean,
    isSpot: Boolean,
) {
    // The index handed to onTabSelected is the position in the chosen list, so one index can mean
    // different tabs for spot and PSwap.
    val tabList = when (isSpot) {
        true -> { PositionsTab.SpotTabList }
        false -> { PositionsTab.PSwapTabList }
    }
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        // Selection uses equality with tab. If tab is not in this list, no pill is highlighted.
        tabList.forEachIndexed { index, po ->
            val tabModifier = Modifier.prexPlaceholder(showPlaceholder)
                .singleClickable { onTabSelected(index, po) }
                .background(
                    color = if (po == tab) {
                        // Clickable comes before padding in the modifier chain, so the whole 16dp
                        // by 8dp padded pill responds to taps, not just the text.
                        PrexTheme.fdsColor.bgDefaultLevel4
                    } else {
                        PrexTheme.fdsColor.bgDefaultLevel1
                    },
                    shape = RoundedCornerShape(100.dp),
                ).border(
                    width = 1.dp,
                    color = if (po == tab) {
                        // The selected border matches its fill, so it looks borderless while
                        // keeping the same 1dp size as the unselected pills.
                        PrexTheme.fdsColor.bgDefaultLevel4
                    } else {
                        PrexTheme.fdsColor.borderDefaultLevel2
                    },
                    shape = RoundedCornerShape(100.dp),
                ).padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            Row(modifier = tabModifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // Each label gets a test id based on its tab type.
                PrexText(
                    text = po.title,
                    modifier = Modifier.taid(OrderAID.tabOrderFormPositionsType(type = po)),
                    color = when (po) {
                        // The selected tab gets Level0 content color and strong text. All others
                        // get Level4 and regular text.
                        tab -> {
                            PrexTheme.fdsColor.contentDefaultLevel0
                        }

                        else -> {
                            PrexTheme.fdsColor.contentDefaultLevel4
                        }
                    },
                    style = when (po) {
                        tab -> {
                            PrexTheme.typeScale.textStrongM
                        }

                        else -> {
                            PrexTheme.typeScale.textRegularM
                        }
                    },
                )
            }
        }
    }
}
