/*
 * Draws the title row for the target currency in the conversion preview. The row shows the
 * currency icon loaded from ro's URL, then the currency name as a strong title. Both items are
 * centred vertically and packed at the start of the row. Content needs a RowScope in context, so
 * callers must invoke it inside a Row.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionAID
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

internal class ConversionPreviewToCurrencyTitle(
    private val ro: ConversionFormRO,
) {
    context(_: RowScope)
    @Composable
    fun Content() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon loads asynchronously from toCurrencyIconUrl and is fixed at 24 dp square,
            // so the row height holds steady while it loads.
            PrexAsyncSvgImage(
                model = ro.toCurrencyIconUrl,
                modifier = Modifier.size(24.dp),
            )
            // An 8 dp fixed gap separates the icon from the ticker text.
            Spacer(modifier = Modifier.width(8.dp))
            // The test tag is keyed by the same currency name that is displayed, so each target
            // currency gets its own ticker tag.
            PrexText(
                modifier = Modifier.taid(ConversionAID.confirmConvertToTicker(ro.toCurrencyName)),
                text = ro.toCurrencyName,
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.color.neutral1,
            )
        }
    }
}
