/*
 * Draws a row of position tabs, one for each entry of PositionsTab.PSwapTabList. Each tab is a
 * rounded pill with a label and an optional count badge, both taken from the YourPositions
 * summary. The function keeps no state of its own: the caller holds the selected tab, passes it in
 * as tab, and gets taps back through onTabClick. The selected tab only changes text colors here.
 * showPlaceholder is handed to prexPlaceholder on both the label and the badge.
 */
package com.fenrolix.android.prex.presentations.ui.asset.orderHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.prex.presentations.ui.asset.YourPositions
import com.fenrolix.android.prex.presentations.ui.order.OrderAID
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun YourPositionTabSelector(modifier: Modifier, positions: YourPositions, tab: PositionsTab, onTabClick: (Int, PositionsTab) -> Unit, showPlaceholder: Boolean) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The index passed to onTabClick is the tab's position in PSwapTabList, not an ordinal of
        // PositionsTab.
        PositionsTab.PSwapTabList.forEachIndexed { index, positionsTab ->
            val num = when (positionsTab) {
                PositionsTab.OPEN -> positions.yourPositionTabRO.numOfOpenPositions
                PositionsTab.PENDING -> positions.yourPositionTabRO.numOfPendingOrders
                else -> 0
            }
            // The end padding depends on the badge. With num = 3 the pill ends at 12dp after the
            // badge; with num = 0 it ends at 16dp after the label.
            Row(modifier = Modifier.singleClickable { onTabClick(index, positionsTab) }.height(30.dp).background(PrexTheme.fdsColor.bgDefaultLevel1, shape = RoundedCornerShape(4.dp)).padding(start = 16.dp, end = if (num > 0) 12.dp else 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // Tabs other than OPEN and PENDING get an empty label, though they still render a
                // clickable pill.
                PrexText(modifier = Modifier.prexPlaceholder(
                    showPlaceholder,
                ).taid(OrderAID.tabOrderFormPositionsType(positionsTab)), text = when (positionsTab) {
                    PositionsTab.OPEN -> stringResource(R.string.Assets_r250401_Open)
                    PositionsTab.PENDING -> stringResource(R.string.Assets_r250401_Pending)
                    else -> ""
                }, style = PrexTheme.typeScale.textStrongM, color =
                    if (positionsTab == tab) PrexTheme.fdsColor.contentDefaultLevel4 else PrexTheme.fdsColor.contentDefaultLevel2)
                // Count badge shown next to the label when the tab has items
                if (num > 0) {
                    Spacer(Modifier.width(4.dp))
                    // The badge is at least 20dp by 20dp and fully rounded. It gets 8dp of
                    // horizontal padding only when num is above 10: 11 gets the padding, but
                    // exactly 10 does not.
                    Box(
                        modifier = Modifier.defaultMinSize(
                            20.dp,
                            20.dp,
                        ).background(
                            PrexTheme.fdsColor.bgDefaultLevel3,
                            RoundedCornerShape(100.dp),
                        ).padding(
                            horizontal = if (num > 10) 8.dp else 0.dp,
                            vertical = 0.dp,
                        ).prexPlaceholder(
                            showPlaceholder,
                        ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The count follows the label's selection rule: neutral1 for the selected
                        // tab and neutral3 otherwise.
                        PrexText(
                            modifier = Modifier.taid(
                                OrderAID.tabOrderFormPositionsValue(
                                    positionsTab,
                                ),
                            ),
                            text = num.toString(),
                            style = PrexTheme.typeScale.textStrongS,
                            color = if (positionsTab == tab) PrexTheme.color.neutral1 else PrexTheme.color.neutral3,
                        )
                    }
                }
            }
        }
    }
}
