/*
 * Shows a row of fixed percent shortcuts beside the perpetual order price input. The extension
 * builds the model from the static PricePercentSelectable list and does not read the controller,
 * and the composable draws each value as an unselected chip whose tap passes a Float back to the
 * caller.
 */
package com.fenrolix.order.presentation.open.perp.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toSignedIntString
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.config.PerpetualPriceConfigVO
import com.fenrolix.order.presentation.form.triggerPricePercent

/**
 * Fixed row height; each chip fills it through fillMaxHeight.
 */
private val PriceInputShortcutHeight = 32.dp

fun PerpetualOrderControllerVO.priceInputShortcutRO(): PriceInputShortcutRO {
    val pricePercentSelectable = PerpetualPriceConfigVO.PricePercentSelectable
    return PriceInputShortcutRO(items = pricePercentSelectable)
}

@Composable
fun PriceInputShortcut(
    modifier: Modifier = Modifier,
    ro: PriceInputShortcutRO,
    onShortcutClicked: (Float) -> Unit,
) {
    // No chip is ever selected, so each one acts as a one-shot button, and its tag takes
    // item.toInt(), which truncates any fraction.
    PrexPercentSelectorRow(
        list = ro.items,
        modifier = modifier.height(PriceInputShortcutHeight),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) { item, style ->

        PrexPercentSelectorItem(
            modifier = Modifier.fillMaxHeight().triggerPricePercent(item.toInt()),
            selected = false,
            number = item,
            onClick = remember(onShortcutClicked) { { value: Float -> onShortcutClicked(value) } },
            style = style.copy(backgroundColor = PrexTheme.color.neutral7),
            format = remember { { v: Float -> v.toSignedIntString() + "%" } },
        )
    }
}

@Preview
@Composable
private fun PriceInputShortcutPreview() {
    PrexTheme {
        // The empty model gives a row with no chips.
        PriceInputShortcut(ro = PriceInputShortcutRO.empty, onShortcutClicked = {})
    }
}
