/*
 * Returns a composable RowScope extension that draws the source currency icon followed by its name
 * in the conversion preview.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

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

/**
 * The RowScope receiver means this lambda can only be invoked inside a Row-scoped slot; it places
 * its own inner Row there.
 */
internal fun ConversionPreviewRowContent(
    ro: ConversionFormRO
): @Composable RowScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 24.dp by 24.dp, so the space it takes in the row does not depend on
        // the image at ro.fromCurrencyIconUrl.
        PrexAsyncSvgImage(
            model = ro.fromCurrencyIconUrl,
            modifier = Modifier.size(24.dp)
        )
        // With the 24.dp icon, this 8.dp gap makes the name start 32.dp from the inner row's
        // start.
        Spacer(Modifier.width(8.dp))
        // Its id comes from confirmConvertFromTicker, not from the value ids used by the amount
        // rows.
        PrexText(
            modifier = Modifier.taid(id = ConversionAID.confirmConvertFromTicker(ro.fromCurrencyName)),
            text = ro.fromCurrencyName,
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongXS
        )
    }
}
