/*
 * Builds a composable lambda that shows the source amount and its currency name side by side in
 * the conversion preview. The lambda reads ro only when it runs.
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
 * Calling this function composes nothing; it only returns the lambda, which must run inside a
 * composition to emit the Row.
 */
internal fun ConversionPreviewAmountRowContent(ro: ConversionFormRO): @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Only the amount gets an id through taid, built from ro.fromCurrencyName.
        PrexText(
            modifier = Modifier.taid(id = ConversionAID.confirmConvertFromValueNo1(ro.fromCurrencyName)),
            text = ro.fromCurrencyAmountFromInitiate,
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textRegularL
        )
        // Same colour and style as the amount, so the 3.dp gap is the only visual break between
        // them.
        PrexText(
            text = ro.fromCurrencyName,
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textRegularL
        )
    }
}
