/*
 * Renders one recurring-history row from a HistoryItemRO whose fields are already formatted
 * strings, so this composable does no number or date formatting itself. The row has a left column
 * with the currency name above the date, a fixed 24dp gap, and a right column with the USDT amount
 * above the quantity held in that currency, both pushed to the end edge.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.recurring.RecurringAID
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The caller's modifier goes only on the outer Row; both inner columns build their own modifiers.
 */
@Composable
fun HistoryItem(
    modifier: Modifier = Modifier,
    ro: HistoryItemRO
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This tag is a fixed string, so every row carries the same one, unlike the amount
            // text below, whose tag is built from ro.currency.
            PrexText(
                ro.currencyEnglishName,
                modifier = Modifier.taid("recurring_selection_ticker"),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularM
            )
            Spacer(modifier = Modifier.height(4.dp))
            PrexText(
                ro.date,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularM
            )
        }
        Spacer(modifier = Modifier.width(24.dp))
        // weight(1f) gives this column all the width left after the left column and the 24dp
        // spacer, which is what lets End alignment reach the row's right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // align(Alignment.End) places the text at the column's end, and TextAlign.End keeps
            // wrapped lines right-aligned within it.
            PrexText(
                ro.usdtAmount,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularM,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .taid(RecurringAID.recurringSelectionUsdtValue(ro.currency))
                    .align(Alignment.End)
            )
            Spacer(modifier = Modifier.height(4.dp))
            PrexText(
                ro.qtyInCurrency,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularM,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .align(Alignment.End)
            )
        }
    }
}
