package com.fenrolix.android.prex.presentations.ui.auth.sso

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Composable lambda that shows the "Enter code" label.
 */
internal val lambda_1: @Composable () -> Unit = {
    PrexText(
        text = "Enter code",
        color = PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textRegularL,
    )
}
