/*
 * Fills the same card value as the hand-built row variant, but passes prebuilt
 * ConversionPreviewAmountRowContent and ConversionPreviewUsdtRowContent slots created from ro. The
 * placeholder state follows the loading status of the conversion initiate.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.android.entities.conversion.isLoading

internal class ConversionPreviewCardRow(
    private val ro: ConversionFormRO,
) {
    context(_: RowScope)
    @Composable
    fun Content() {
        ConversionCurrencyCardValue(
            isPlaceholder = ro.conversionInitiateStatus.isLoading,
            valueContent = ConversionPreviewAmountRowContent(ro),
            subValueContent = ConversionPreviewUsdtRowContent(ro),
        )
    }
}
