/*
 * Renders a fixed "Dismiss" label in the theme's textStrongM style.
 */
package com.fenrolix.core.widget.failed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The RowScope receiver limits calls to row content, though the body never uses it.
 */
@Composable
internal fun RowScope.DismissText() {
    PrexText(
        text = "Dismiss",
        style = PrexTheme.typeScale.textStrongM,
    )
}
