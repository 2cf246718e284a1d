/*
 * Keeps a single composable row-content lambda that renders the fixed label "Dismiss" in the
 * themed level-4 color and strong M type.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Held in an object, so the same lambda instance is returned on every access.
 */
object ComposableSingletonsAdjustLeverageErrorPage {
    // Label of the dismiss button on the error page
    internal val lambda1: @Composable RowScope.() -> Unit = {
        PrexText(
            "Dismiss",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM
        )
    }
}
