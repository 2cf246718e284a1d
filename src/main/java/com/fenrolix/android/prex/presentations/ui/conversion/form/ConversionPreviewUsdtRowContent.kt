/*
 * Returns a composable lambda that shows the source amount in USDT and adds a USDT label unless
 * the source currency already is USDT.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.conversion.ConversionAID
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Top alignment and a 2.dp gap keep the amount and the label tight on one line.
 */
internal fun ConversionPreviewUsdtRowContent(
    ro: ConversionFormRO
): @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Uses textRegularM and neutral3 rather than the textRegularL and neutral2 of the amount
        // row.
        PrexText(
            modifier = Modifier.taid(id = ConversionAID.confirmConvertFromValueNo2(ro.fromCurrencyName)),
            text = ro.fromCurrencyAmountInUsdt,
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularM
        )
        // When isFromCurrencyUsdt is true, only the amount is shown and the 2.dp gap has nothing
        // to separate.
        if (!ro.isFromCurrencyUsdt) {
            PrexText(
                text = "USDT",
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM
            )
        }
    }
}
