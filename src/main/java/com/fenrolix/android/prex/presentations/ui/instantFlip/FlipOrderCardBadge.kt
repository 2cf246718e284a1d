/*
 * Implements a badge slot as a composable function object. It takes the badge scope and the
 * caller's content, runs that content, then adds an 8 dp icon tinted by the card's
 * positionDisplaySide color.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexBadgeScope
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.color

internal class FlipOrderCardBadge(private val index: Int,private val flipOrderCard: InstantFlipRO.FlipOrderCard): @Composable (PrexBadgeScope, @Composable PrexBadgeScope.() -> Unit) -> Unit {
    @Composable
    override fun invoke(
        scope: PrexBadgeScope,
        content: @Composable PrexBadgeScope.() -> Unit
    ) {
        // The caller's content runs in the same scope first, so the icon is always emitted after
        // it.
        content(scope)
        PrexIcon(
            modifier = Modifier.size(8.dp),
            resId = index,
            tint = flipOrderCard.positionDisplaySide.color()
        )
    }
}
