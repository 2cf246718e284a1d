/*
 * Renders a bottom sheet that lists deposit networks and lets the user pick one. Each entry in
 * items becomes a clickable row with its network name, an optional delay note, and a check icon
 * when it equals selectedItem. Tapping a row only reports its index and item through onSelect; the
 * sheet itself is closed only by the close icon, through the controller from LocalSheetController.
 * The selection lives with the caller, so the mark moves only when a new selectedItem is passed
 * in.
 */
package com.fenrolix.android.prex.presentations.ui.deposit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun DepositSelectSheet(
    items: List<DepositCurrencyBlockchainInfoRO>,
    selectedItem: DepositCurrencyBlockchainInfoRO?,
    onSelect : (Int, DepositCurrencyBlockchainInfoRO) -> Unit,
) {
    // The controller is read from the composition local, so the close icon needs this sheet to be
    // shown under a provider of LocalSheetController.
    val controller = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5),
    ){
        // Close button
        PrexIcon(
            modifier = Modifier
                .taid("x_icon")
                .align(Alignment.End)
                .singleClickable { controller.closeSheet() }
                .padding(top = 6.dp, end = 10.dp),
            resId = 2131231241,
        )

        Title(
            text = stringResource(R.string.Deposit_r250401_Select_network),
            modifier = Modifier
                .taid("btmsSeelect_network_title")
                .padding(horizontal = 16.dp)
        )
        // Padding applies to all four sides of an empty Spacer, so this takes 32dp of height, not
        // 16dp.
        Spacer(modifier =  Modifier.padding(16.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The index passed to onSelect is the item's position in items, and the same index
            // builds the row's test id, so reordering items changes both.
            items.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .singleClickable { onSelect(index,item) }
                        .taid(DepositAID.btmsSelectNetworkAID(index)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        PrexText(
                            text = item.networkName,
                            style = PrexTheme.typeScale.textStrongL,
                            color = PrexTheme.fdsColor.contentDefaultLevel4,
                        )
                        // When the delay text is null, neither the 2dp gap nor the second line is
                        // drawn, and the row shows only the network name.
                        item.delayStatusTextOnSheet?.let {
                            Spacer(modifier = Modifier.height(2.dp))
                            PrexText(
                                text =  it,
                                style = PrexTheme.typeScale.textRegularM,
                                color = PrexTheme.fdsColor.contentDefaultLevel1,
                                modifier = Modifier
                                    .taid("btms_select_network_no1_no1")
                            )
                        }
                    }
                    // The weighted Spacer takes the leftover row width and pushes the check icon
                    // toward the end.
                    Spacer(modifier = Modifier.weight(1f))
                    // Check mark on the currently selected network
                    selectedItem?.let {
                        // The comparison uses equals on the item type, so every item equal to
                        // selectedItem gets the mark, and a null selectedItem marks none.
                        if (item == it) {
                            PrexIcon(
                                resId = 2131231055,
                                tint = PrexTheme.color.white,
                            )
                        }
                    }
                }
            }
        }
        // Leaves 32dp below the last row before the sheet's bottom edge.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
