/*
 * Holds three composable row labels for a daily check-in config dialog. Each is a PrexText in
 * neutral1 with the strong medium type scale, and they differ only in wording: changing duration,
 * showing a date picker and clearing all values.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Taking a RowScope lets each label be passed wherever content is laid out inside a Row.
 */
internal val editDailyCheckInConfigDialogLambda1: @Composable (RowScope) -> Unit = { it: RowScope ->
    PrexText(
        text = "Change duration",
        color = PrexTheme.color.neutral1,
        style = PrexTheme.typeScale.textStrongM
    )
}

internal val editDailyCheckInConfigDialogLambda2: @Composable (RowScope) -> Unit = { it: RowScope ->
    PrexText(
        text = "Show date picker",
        color = PrexTheme.color.neutral1,
        style = PrexTheme.typeScale.textStrongM
    )
}

internal val editDailyCheckInConfigDialogLambda3: @Composable (RowScope) -> Unit = { it: RowScope ->
    PrexText(
        text = "Clear all values",
        color = PrexTheme.color.neutral1,
        style = PrexTheme.typeScale.textStrongM
    )
}
