/*
 * Holds one shared row-scoped composable lambda, built once in init, that draws "Challenge now" in
 * strong M type with the level 5 content color.
 */
package com.fenrolix.challenge.presentation.mission.season

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object ComposableSingletonsDetail {
    val lambda1: @Composable RowScope.() -> Unit

    init {
        lambda1 = {
            PrexText(
                text = "Challenge now",
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.textStrongM
            )
        }
    }
}
