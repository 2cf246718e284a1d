/*
 * Renders one choosable price-alert kind as a block: a bold title with a right chevron, then a
 * wrapping description below it. Text for each AlertType comes from the private getTitle and
 * getDescription lookups, and None yields empty strings for both.
 */
package com.fenrolix.order.presentation.priceAlert.intro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.priceAlert.AlertType

@Composable
internal fun PriceAlertOption(
    modifier: Modifier = Modifier,
    type: AlertType,
) {
    Column(
        modifier = modifier,
    ) {
        // The title gets weight 1f, so it fills the width left after the 8dp gap and the 12dp
        // chevron.
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            PrexText(
                modifier = Modifier.weight(1f),
                text = type.getTitle(),
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textStrongL,
            )
            Spacer(Modifier.width(8.dp))
            PrexIcon(
                modifier = Modifier.size(12.dp),
                resId = R.drawable.ic_chevron_right_14,
                tint = PrexTheme.color.neutral3,
            )
        }
        Spacer(Modifier.height(4.dp))
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            // Setting maxLines to Int.MAX_VALUE lets the description wrap onto as many lines as it
            // needs, with no truncation.
            PrexText(
                modifier = Modifier.weight(1f),
                text = type.getDescription(),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
                maxLines = Int.MAX_VALUE,
            )
            // Reserves 33dp on the right, so the description wraps in a narrower column than the
            // title row above it.
            Spacer(Modifier.width(33.dp))
        }

    }
}


/**
 * The strings are hard-coded English, and because this when has no else branch, any new AlertType
 * must be added here and in getDescription.
 */
private fun AlertType.getTitle(): String {
    return when (this) {
        AlertType.PriceMovement -> "Alert by price movement"
        AlertType.PriceChange -> "Alert by 24h % change"
        // None has no title, so its row would show only the chevron.
        AlertType.None -> ""
    }
}

private fun AlertType.getDescription(): String {
    return when (this) {
        AlertType.PriceMovement -> "Set up one-time alerts for when the symbol's price moves above or below a price you set."
        AlertType.PriceChange -> "Set up one-time alerts for when a symbol's value changes by a certain percentage within 24 hours."
        AlertType.None -> ""
    }
}
