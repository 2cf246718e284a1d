/*
 * Previews the price shortcut row with four step values and a click handler that ignores the
 * chosen value.
 */
package com.fenrolix.order.presentation.open.perp.price

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PriceInputShortcutLambda() {
	val priceInputShortcutRO = PriceInputShortcutRO(
		items = listOf(-5f, -1f, 1f, 5f),
	)

	PriceInputShortcut(
		ro = priceInputShortcutRO,
		onShortcutClicked = remember { { _: Float -> } }
	)
}
