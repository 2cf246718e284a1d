/*
 * Adds a solid background in the theme's negative-state color, with pill-shaped rounded ends, to a
 * given modifier.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

internal object FlashPositionAirdropJoinedStatusNegativeModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.background(
            color = PrexTheme.fdsColor.contentStateNegative,
            shape = RoundedCornerShape(999.dp)
        )
    }

}
