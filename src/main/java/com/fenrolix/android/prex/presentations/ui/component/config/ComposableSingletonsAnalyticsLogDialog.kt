/*
 * Defines two stored composable bodies for a log dialog: a lazy-list item that only adds vertical
 * space, and a row label reading "Clear logs" in white strong large text.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Because it takes a LazyItemScope, this can be given as an item inside a lazy list, where it
 * contributes 60 dp of blank height and nothing else.
 */
internal val analyticsLogDialogLambda1: @Composable (LazyItemScope) -> Unit = { it: LazyItemScope ->
    Spacer(
        modifier = Modifier.height(height = 60.dp)
    )
}

internal val analyticsLogDialogLambda2: @Composable (RowScope) -> Unit = { it: RowScope ->
    PrexText(
        text = "Clear logs",
        color = PrexTheme.color.white,
        style = PrexTheme.typeScale.textStrongL
    )
}
