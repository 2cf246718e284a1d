/*
 * Shows a bottom sheet that lists withdrawal networks from a SelectNetworksRO, with a status badge
 * per row and a check mark on the selected one. The SheetController extension opens the sheet
 * through CommonBottomSheet and gives the private composable a close action built from
 * LocalSheetController. Tapping a row that is not suspended sends its network name to the caller.
 * The sheet does not close itself on selection here; only the X icon calls closeSheet. Item flags
 * set each row's look: suspended rows are dimmed, and a single badge is picked by priority.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.withdrawal.WithdrawalAID
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * ro supplies both the rows (items) and the entry to mark (selectedItem), and onSingleItemSelect
 * receives the tapped network's name string rather than the item.
 */
fun SheetController.openSelectNetworkBottomSheet(ro: SelectNetworksRO, onSingleItemSelect: (String) -> Unit) {
    this.openSheet(CommonBottomSheet) {
        // The controller is read from the composition inside the sheet content, not captured from
        // the receiver, and only the close lambda uses it.
        val sheetController = LocalSheetController.current
        SelectNetworkBottomSheet(ro, onSingleItemSelect) {
            sheetController.closeSheet()
        }
    }
}

@Composable
private fun SelectNetworkBottomSheet(
    ro: SelectNetworksRO,
    onSingleSelect: (String) -> Unit,
    onSingleClose: () -> Unit,
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
    ) {
        // singleClickable comes before padding in the chain, so the tappable area includes the
        // 16dp top and end padding around the icon.
        PrexIcon(
            resId = R.drawable.ic_x,
            modifier = Modifier.align(Alignment.End)
                .singleClickable { onSingleClose() }
                .taid("x_icon")
                .padding(top = 16.dp, end = 16.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))
        this.Title(
            stringResource(R.string.Deposit_r250401_Select_network),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // The index feeds the test tags below, so each row's texts get distinct taid values,
            // e.g. index 0 and index 1 produce different tags from the same WithdrawalAID helper.
            ro.items.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier.singleClickable {
                        // Suspended networks can't be selected
                        if (item.isSuspended.not()) {
                            // Only the name is passed on, so callers must look the network up by
                            // name; two items sharing a name cannot be told apart.
                            onSingleSelect(item.networkName)
                        }
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SymbolImage(
                        modifier = Modifier
                            .size(24.dp)
                            .thenIf(item.isSuspended) {
                                // Suspended rows draw their icon at 20% opacity. The row stays in
                                // the list and is still tappable, but the click handler ignores
                                // it.
                                graphicsLayer(alpha = 0.2f)
                            },
                        model = item.icon,
                    )
                    Spacer(modifier = Modifier.width(8.dp))

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The name uses contentDefaultLevel1 for suspended rows and
                        // contentDefaultLevel4 otherwise; the fee line below follows the same
                        // pattern with Level3.
                        PrexText(
                            modifier = Modifier.taid(WithdrawalAID.selectNetworkBottomSheetNoTickerInternal(index)),
                            text = item.networkName,
                            style = PrexTheme.typeScale.textStrongM,
                            color = if (item.isSuspended)  PrexTheme.fdsColor.contentDefaultLevel1 else PrexTheme.fdsColor.contentDefaultLevel4
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        // The flag is compared with == true, so a null showFeeStatus hides the fee
                        // line just as false does. A null feeText hides it even when the flag is
                        // set.
                        if (item.showFeeStatus == true && item.feeText != null) {
                            PrexText(
                                modifier = Modifier.taid(WithdrawalAID.selectNetworkBottomSheetNoUSDTValue(index)),
                                text = item.feeStatusText,
                                style = PrexTheme.typeScale.textRegularXS,
                                color = if (item.isSuspended)  PrexTheme.fdsColor.contentDefaultLevel1 else PrexTheme.fdsColor.contentDefaultLevel3
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                        }
                        // Like the fee line, this needs both the flag to be true and estTimeMin to
                        // be non-null. Its colour stays contentDefaultLevel1 whether or not the
                        // row is suspended.
                        if (item.showDelayedStatus == true && item.estTimeMin != null) {
                            PrexText(
                                modifier = Modifier.taid(WithdrawalAID.selectNetworkBottomSheetNoEstTimeValue(index)),
                                text = item.delayStatusText,
                                style = PrexTheme.typeScale.textRegularXS,
                                color = PrexTheme.fdsColor.contentDefaultLevel1
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    // At most one badge is shown, in this priority order: suspended, then delayed,
                    // then congested. For example, an item that is both delayed and congested
                    // shows only the "May be delayed" badge.
                    if (item.isSuspended) {
                        SelectNetworkSuspendedBadge()
                    } else if (item.isDelayed)           {
                        SelectNetworkDelayedBadge()
                    } else if (item.isCongested) {
                        SelectNetworkCongestedBadge()
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // The check mark depends on == equality with ro.selectedItem, not on the name
                    // passed on tap.
                    if (item == ro.selectedItem) {
                        PrexIcon(
                            resId = R.drawable.check_icon,
                            tint = PrexTheme.fdsColor.contentDefaultLevel4
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))

    }

}

@Composable
fun SelectNetworkSuspendedBadge() {
    // This label is a string literal, while the other two badges read string resources.
    PrexTextBadge(
        text = "Suspended",
        textStyle = PrexTheme.typeScale.textStrongXS,
        textColor = PrexTheme.fdsColor.contentStateNegative,
        backgroundColor = PrexTheme.fdsColor.contentStateNegative.copy(alpha = 0.2f),
        border = BorderStroke(0.dp, Color.Transparent),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.5.dp),

        )
}
@Composable
fun SelectNetworkCongestedBadge() {
    // Congested and delayed badges share the warning colour. The background is that colour at 20%
    // alpha and the border is zero-width and transparent, so only the text differs between them.
    PrexTextBadge(
        text = stringResource(R.string.Deposit_r250401_Congested),
        textStyle = PrexTheme.typeScale.textStrongXS,
        textColor = PrexTheme.fdsColor.contentStateWarning,
        backgroundColor = PrexTheme.fdsColor.contentStateWarning.copy(alpha = 0.2f),
        border = BorderStroke(0.dp, Color.Transparent),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.5.dp),
        )
}

@Composable
fun SelectNetworkDelayedBadge() {
    PrexTextBadge(
        text = stringResource(R.string.Deposit_r250401_May_be_delayed),
        textStyle = PrexTheme.typeScale.textStrongXS,
        textColor = PrexTheme.fdsColor.contentStateWarning,
        backgroundColor = PrexTheme.fdsColor.contentStateWarning.copy(alpha = 0.2f),
        border = BorderStroke(0.dp, Color.Transparent),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.5.dp),
        )
}

@Preview
@Composable
fun SelectNetworkBottomSheet_Preview() {
    // The preview uses SelectNetworksRO.preview with no-op callbacks, so taps and the X icon do
    // nothing there.
    SelectNetworkBottomSheet(SelectNetworksRO.preview, {}, {})
}
