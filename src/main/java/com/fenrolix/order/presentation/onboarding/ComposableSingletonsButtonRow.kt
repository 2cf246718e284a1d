/*
 * Holds three composable lambdas, each drawing one fixed label ("Start Now", "Next", "Back") with
 * the same level-5 default content color and strong M text style, for use as content inside a Row.
 */
package com.fenrolix.order.presentation.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Because these are vals on an object, each lambda is created once and the same instance is
 * returned on every access.
 */
internal object ComposableSingletonsButtonRow {

    internal val `lambda-1`: @Composable (RowScope.() -> Unit) = {
        PrexText(
            "Start Now",
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            style = PrexTheme.typeScale.textStrongM
        )
    }

    internal val `lambda-2`: @Composable (RowScope.() -> Unit) = {
        PrexText(
            "Next",
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            style = PrexTheme.typeScale.textStrongM
        )
    }

    internal val `lambda-3`: @Composable (RowScope.() -> Unit) = {
        PrexText(
            "Back",
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            style = PrexTheme.typeScale.textStrongM
        )
    }
}
