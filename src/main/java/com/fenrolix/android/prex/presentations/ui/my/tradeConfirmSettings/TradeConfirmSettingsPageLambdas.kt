/*
 * Provides a composable app bar title slot that shows a fixed, centered white label for the
 * confirmation settings page.
 */
package com.fenrolix.android.prex.presentations.ui.my.tradeConfirmSettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The getter builds a new lambda on each read and ignores its PrexAppBarStyle argument, so the
 * title looks the same under every style.
 */
@get:Composable
val confirmationSettingsTitle: @Composable (RowScope.(PrexAppBarStyle) -> Unit)
    get() = { _ ->
        PrexText(
            text = "Enable/disable confirmation",
            style = PrexTheme.typeScale.textStrongL,
            textAlign = TextAlign.Center,
            color = PrexTheme.color.white,
        )
    }
