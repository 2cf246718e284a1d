/*
 * Draws one recurring-plan row from a RecurringItemRO: the currency icon and name on the left, the
 * amount and frequency text stacked in a column, and a chevron at the far end. All values shown
 * come straight from the item's prebuilt fields, so no formatting happens here. Each element
 * except the chevron gets a test tag built from item.currency through RecurringAID.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.recurring.RecurringAID
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RecurringItem(
    modifier: Modifier = Modifier,
    item: RecurringItemRO
) {
    // The caller's modifier goes only on the outer Row, so any click handling or outer padding for
    // the row must come from the caller.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 24dp and loads from the item.icon string. The 8dp spacer after it
        // separates it from the name.
        SymbolImage(
            modifier = Modifier
                .size(24.dp)
                .taid(RecurringAID.recurringSelectionImage(item.currency)),
            model = item.icon
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            text = item.currencyName,
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            modifier = Modifier.taid(RecurringAID.recurringSelectionTicker(item.currency))
        )
        Spacer(modifier = Modifier.width(24.dp))
        // weight(1f) gives this column all the width left after the icon, name, spacers and the
        // 16dp chevron. This pushes the chevron to the row's end. Without it, the column would
        // only be as wide as its text and the chevron would sit right after it. The 16dp end
        // padding keeps the text away from the chevron.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // align(Alignment.End) overrides the column's Start alignment, so the amount and the
            // frequency line are both right-aligned against the chevron.
            PrexText(
                text = item.amountString,
                style = PrexTheme.typeScale.textRegularM,
                modifier = Modifier
                    .align(Alignment.End)
                    .taid(RecurringAID.recurringSelectionUsdtValue(item.currency)),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            Spacer(modifier = Modifier.height(4.dp))
            PrexText(
                text = item.targetCyclesString,
                style = PrexTheme.typeScale.textRegularM,
                modifier = Modifier
                    .align(Alignment.End)
                    .taid(RecurringAID.recurringSelectionFrequencyValue(item.currency)),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        }
        // Unlike the other elements, this tag is a fixed string that does not include the
        // currency. Every row in a list therefore carries the same chevron tag.
        PrexIcon(
            modifier = Modifier
                .size(16.dp)
                .taid("recurring_selection_ticker_detail"),
            resId = R.drawable.ic_chevron_right_24px,
            tint = PrexTheme.fdsColor.contentDefaultLevel1,
        )
    }
}
