/*
 * Lays out the value column of the conversion preview card for the target currency, built entirely
 * from one ConversionFormRO. The main line shows the amount taken from the initiated conversion,
 * followed by the currency name. The sub line shows the USDT amount. While the conversion initiate
 * status is loading, the card is told to show its placeholder state.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.conversion.isLoading
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionAID
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The row object is read on every recomposition, so the text follows whatever values ro holds at
 * that time.
 */
internal class ConversionPreviewAmountCardRow(
    private val ro: ConversionFormRO,
) {
    /**
     * Content can only be called where a RowScope is in context, such as inside a Row's content
     * lambda. The scope is unnamed, so it is only passed on implicitly.
     */
    context(_: RowScope)
    @Composable
    fun Content() {
        // The 3 dp gap on the main line and the 2 dp gap on the sub line keep each amount and its
        // unit slightly apart, top-aligned.
        ConversionCurrencyCardValue(
            isPlaceholder = ro.conversionInitiateStatus.isLoading,
            valueContent = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The test tag is keyed by currency name, and No1 marks the main amount so
                    // tests can tell it apart from the No2 sub amount.
                    PrexText(
                        modifier = Modifier.taid(ConversionAID.confirmConvertToValueNo1(ro.toCurrencyName)),
                        text = ro.toCurrencyAmountFromInitiate,
                        style = PrexTheme.typeScale.textRegularL,
                        color = PrexTheme.color.neutral2,
                    )
                    PrexText(
                        text = ro.toCurrencyName,
                        style = PrexTheme.typeScale.textRegularL,
                        color = PrexTheme.color.neutral2,
                    )
                }
            },
            subValueContent = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        modifier = Modifier.taid(ConversionAID.confirmConvertToValueNo2(ro.toCurrencyName)),
                        text = ro.toCurrencyAmountInUsdt,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral3,
                    )

                    // The "USDT" label is added only when the target currency is not USDT. For a
                    // USDT target, the sub line is just the amount text.
                    if (!ro.isToCurrencyUsdt) {
                        PrexText(
                            text = "USDT",
                            style = PrexTheme.typeScale.textRegularM,
                            color = PrexTheme.color.neutral3,
                        )
                    }
                }
            },
        )
    }
}
