/*
 * Builds a fixed-height row of percentage chips for spot order price entry, where tapping a chip
 * passes its value to the caller. The controller extension wraps the constant
 * PricePercentSelectable list in a PriceInputShortcutRO, and the composable draws one chip per
 * value in that list.
 */
package com.fenrolix.order.presentation.holding.spot.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toSignedIntString
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVO
import com.fenrolix.order.presentation.form.triggerPricePercent

/**
 * Each chip uses fillMaxHeight, so this value sets the height of every chip.
 */
private val PriceInputShortcutHeight = 32.dp

/**
 * The receiver is not read, so every controller gets the same list.
 */
internal fun SpotOrderControllerVO.priceInputShortcutRO(): PriceInputShortcutRO {
    val items = SpotPriceConfigVO.PricePercentSelectable
    return PriceInputShortcutRO(
        items = items,
    )
}

@Composable
internal fun PriceInputShortcut(
    modifier: Modifier = Modifier,
    ro: PriceInputShortcutRO,
    onShortcutClicked: (Float) -> Unit
) {
    // Each chip is labelled with its value formatted by toSignedIntString plus a percent sign, and
    // onShortcutClicked gets the raw float value.
    PrexPercentSelectorRow(
        list = ro.items,
        modifier = modifier.height(PriceInputShortcutHeight),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) { item, style ->
        PrexPercentSelectorItem(
            modifier = Modifier
                .fillMaxHeight()
                .triggerPricePercent(item.toInt()),
            false,
            number = item,
            onClick = { onShortcutClicked(it) },
            style = style.copy(
                backgroundColor = PrexTheme.color.neutral7,
            ),
            format = {
                "${it.toSignedIntString()}%"
            },
        )
    }
}

/**
 * The empty list renders the row with no chips.
 */
@Preview
@Composable
private fun PriceInputShortcutPreview() {
    PrexTheme {
        PriceInputShortcut(
            modifier = Modifier,
            ro = PriceInputShortcutRO.empty,
            onShortcutClicked = {},
        )
    }
}
