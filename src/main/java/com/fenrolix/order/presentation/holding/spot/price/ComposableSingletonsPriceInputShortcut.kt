/*
 * Holds one reusable composable that renders PriceInputShortcut with fixed steps of -5, -1, 1 and
 * 5 and a click handler that does nothing.
 */
package com.fenrolix.order.presentation.holding.spot.price

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsPriceInputShortcutKt {
    val lambda1: @Composable () -> Unit = @Composable {
        PriceInputShortcut(
            ro = PriceInputShortcutRO(listOf(-5f, -1f, 1f, 5f)),
            onShortcutClicked = {}
        )
    }
}
