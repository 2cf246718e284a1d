/*
 * Holds fixed composable lambdas that show the text "0" in the theme's strong title style and
 * level-2 default colour. The second lambda passes the first to Default inside a
 * PrexBasicDecorBoxScope.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexBasicDecorBoxScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Composable singleton for file-local content.
 */
internal object ComposableSingletonsBidSparksPageKt {
    val lambda_1: @Composable () -> Unit =
        { PrexText(text = "0", style = PrexTheme.typeScale.titleStrongM, color = PrexTheme.fdsColor.contentDefaultLevel2) }

    /**
     * Reads lambda_1 only when this body runs, after the object has set both properties.
     */
    val lambda_2: @Composable PrexBasicDecorBoxScope.() -> Unit =
        { Default(lambda_1) }
}
