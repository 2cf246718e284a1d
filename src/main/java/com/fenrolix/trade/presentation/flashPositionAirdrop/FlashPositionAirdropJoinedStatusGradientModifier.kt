/*
 * Adds a horizontal promotion-gradient background to a given modifier. It is a Composable because
 * the gradient colors come from the theme.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

internal object FlashPositionAirdropJoinedStatusGradientModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.background(
            brush = Brush.horizontalGradient(colors = PrexTheme.fdsColor.promotionGradient),
            shape = RoundedCornerShape(999.dp)
        )
    }

}
