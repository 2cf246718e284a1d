/*
 * Renders a wrapping row of pill-shaped chips, one per currency, marking those equal to
 * selectedCurrency. Selection state stays with the caller: chips only pass the tapped currency to
 * the shared callback. Each chip animates its colors when its selected flag flips and fixes its
 * size after its first layout.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.earn.EarnAID
import com.fenrolix.android.prex.utils.toDp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@OptIn(ExperimentalLayoutApi::class)
@androidx.compose.runtime.Composable
fun CurrencyEarningHistoryChips(
    currencies: kotlin.collections.List<kotlin.String>,
    selectedCurrency: kotlin.String,
    onCurrencySelected: kotlin.Function1<kotlin.String, kotlin.Unit>
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection is a plain string match, so duplicate entries all show as selected, and none
        // is selected when nothing matches.
        currencies.forEach { currency ->
            CurrencyEarningHistoryChip(
                currency = currency,
                selected = currency == selectedCurrency,
                onCurrencySelected = onCurrencySelected
            )
        }
    }
}

@androidx.compose.runtime.Composable
private fun CurrencyEarningHistoryChip(
    currency: kotlin.String,
    selected: kotlin.Boolean,
    onCurrencySelected: kotlin.Function1<kotlin.String, kotlin.Unit>
) {
    // Selected and unselected states swap fill and text colors, and the border is hidden only when
    // selected.
    val textColor by animateColorAsState(
        targetValue = if (selected) PrexTheme.color.neutral5 else PrexTheme.color.white,
        label = "textColor"
    )
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) PrexTheme.color.white else PrexTheme.color.neutral5,
        label = "backgroundColor"
    )
    val borderColor by animateColorAsState(
        targetValue = if (selected) Color.Transparent else PrexTheme.color.neutral4,
        label = "borderColor"
    )
    val textStyle = if (selected) {
        PrexTheme.typeScale.textStrongM
    } else {
        PrexTheme.typeScale.textRegularM
    }
    // Size measured once with the bold style, then kept so switching styles doesn't resize the chip
    var chipSize by remember { mutableStateOf(IntSize.Zero) }

    // A 1000.dp radius exceeds half of any chip height, so the corners clamp to a full pill.
    Box(
        modifier = Modifier
            .singleClickable { onCurrencySelected(currency) }
            .taid(EarnAID.nonUsdtHistoryItem(currency))
            .background(backgroundColor, RoundedCornerShape(1000.dp))
            .thenIf(borderColor != Color.Transparent) {
                // The condition is re-read while borderColor animates, so a newly selected chip
                // keeps a fading border until the animation reaches exactly Transparent.
                border(1.dp, borderColor, RoundedCornerShape(1000.dp))
            }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .onGloballyPositioned { coordinates ->
                if (chipSize == IntSize.Zero) {
                    // This is captured once, measured inside the padding, so the later size
                    // modifier, which also sits inside that padding, keeps the outer size
                    // unchanged.
                    chipSize = coordinates.size
                }
            }
            .thenIf(chipSize != IntSize.Zero) {
                // This is skipped on the first pass while chipSize is Zero; after that the box
                // keeps the stored size even if the text changes.
                size(chipSize.width.toDp(), chipSize.height.toDp())
            }
    ) {
        PrexText(
            text = currency,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            style = if (chipSize == IntSize.Zero) PrexTheme.typeScale.textStrongM else textStyle
        )
    }
}
