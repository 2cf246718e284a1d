/*
 * Captures a modifier, card and selection flag so FlipOrderCard can be passed as a no-argument
 * composable slot.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FlipOrderCardContent(private val modifier: Modifier, private val card: InstantFlipRO.FlipOrderCard, private val selected: Boolean): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FlipOrderCard(modifier, card, selected)
    }
}
