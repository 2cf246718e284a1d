/*
 * Draws one carousel item's price change as a row: an optional status icon, then the change text.
 * Both take the same color from the status, so the icon and the number always match.
 */
package com.fenrolix.trade.presentation.component.carousel.symbolItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.component.carousel.fluctuationTaid

/**
 * This is an extension on SymbolCarouselItemScope, so it can only be called inside that scope. The
 * caller's modifier goes to the Row, and the children use fixed sizes.
 */
@Composable
fun SymbolCarouselItemScope.PriceChangeContent(
    modifier: Modifier = Modifier,
    ro: SymbolCarouselItemRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = ro.priceChangeStatus.icon()
        // When icon() returns null, the 4 dp spacer is skipped as well, so the text starts flush
        // at the row's start with no gap.
        if (icon != null) {
            PrexIcon(
                modifier = Modifier.size(24.dp),
                resId = icon,
                tint = ro.priceChangeStatus.color(),
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // The text's modifier is built by fluctuationTaid from the symbol's short name.
        PrexText(
            text = ro.priceChange,
            modifier = Modifier.fluctuationTaid(ro.displayShortName),
            color = ro.priceChangeStatus.color(),
            style = PrexTheme.typeScale.titleStrongS,
        )
    }
}
