/*
 * Holds two fixed composable text lambdas as single shared instances. One is a centred white title
 * for an app bar slot; the other is a "Confirm" label for a row slot.
 */
package com.fenrolix.android.prex.presentations.ui.my.displayLeverageSettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

object ComposableSingletons {
    /**
     * Both parameters are ignored, so the title never changes with the row scope or the app bar
     * style.
     */
    internal val lambda1: @Composable (RowScope, PrexAppBarStyle) -> Unit = { _, _ ->
        PrexText(text = "Set displayed leverage", style = PrexTheme.typeScale.textStrongL, textAlign = TextAlign.Center, color = PrexTheme.color.white)
    }

    internal val lambda2: @Composable (RowScope) -> Unit = { _ ->
        PrexText(text = "Confirm", style = PrexTheme.typeScale.textStrongM)
    }
}
