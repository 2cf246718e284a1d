/*
 * Applies a minimum size to a modifier from a pixel size held in shared MutableState. This stops
 * the join button from shrinking below a measured size, for example when its content swaps to a
 * spinner.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

internal class FlashPositionAirdropOpenStatusSizeModifier(
    val density: Density,
    val joinNowButtonMinSize: MutableState<IntSize>,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.sizeIn(
            minWidth = (joinNowButtonMinSize.value.width / density.density).dp,
            minHeight = (joinNowButtonMinSize.value.height / density.density).dp
        )
    }
}
