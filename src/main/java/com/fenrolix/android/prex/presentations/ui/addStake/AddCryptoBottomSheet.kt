/*
 * Shows a bottom sheet for adding a currency: a close icon, a title built from the item's currency
 * name, the item's available text, and two action rows for deposit and convert. Dismissal goes
 * through the sheet controller read from LocalSheetController, while the caller supplies the item
 * and both callbacks. TransactionRowItem lays out a single row as icon, label, flexible gap and
 * trailing arrow. The caller's modifier carries the click handling, so the whole row responds to
 * taps.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AddCryptoBottomSheet(
    item: AddCryptoSheetItemRO,
    onClickDeposit: () -> Unit,
    onClickConvert: () -> Unit,
) {
    // Read once so the close icon and both action rows dismiss through the same controller.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp)
    ) {
        // The close icon only closes the sheet and calls neither onClickDeposit nor
        // onClickConvert.
        PrexIcon(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.End)
                .padding(top = 16.dp)
                .singleClickable(onClick = { sheetController.closeSheet() })
                .taid("x_icon"),
            resId = R.drawable.ic_btn_close,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The currency name is interpolated as given, so a currencyName of "BTC" yields the title
        // "Add BTC".
        PrexText(
            text = "Add ${item.currencyName}",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongS
        )
        PrexText(
            text = item.availableText,
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularL
        )

        Spacer(modifier = Modifier.height(24.dp))
        // spacedBy(24.dp) adds 24dp only between the two rows, not above the first or below the
        // last.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Each action runs its callback and then dismisses the sheet
            TransactionRowItem(
                modifier = Modifier
                    .singleClickable(onClick = {
                        onClickDeposit()
                        sheetController.closeSheet()
                    })
                    .taid("btms_tab_deposit"),
                iconRes = R.drawable.ic_icon_arrow_down_26,
                text = "Deposit",
            )
            // As with deposit, the callback runs before closeSheet, while the sheet is still
            // showing.
            TransactionRowItem(
                modifier = Modifier
                    .singleClickable(onClick = {
                        onClickConvert()
                        sheetController.closeSheet()
                    })
                    .taid("btms_tab_convert"),
                iconRes = R.drawable.ic_icon_refresh_26,
                text = "Convert",
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * The modifier goes to the Row itself, so a click handler passed in covers the icon, label, gap
 * and arrow.
 */
@Composable
private fun TransactionRowItem(
    modifier: Modifier = Modifier,
    iconRes: Int,
    text: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = iconRes,
            tint = PrexTheme.color.neutral1
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The label has no weight, so it is measured before the weighted spacer, and Ellipsis only
        // takes effect once the label runs out of row width.
        PrexText(
            text = text,
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularL,
            overflow = TextOverflow.Ellipsis
        )
        // weight(1f) takes all leftover width and pushes the arrow icon to the row's end edge.
        Spacer(modifier = Modifier.weight(1f))
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.arrow_right,
            tint = PrexTheme.color.neutral1
        )
    }
}
