/*
 * Defines two reusable composable text lambdas for the email verification screen. Both draw their
 * colour and type style from PrexTheme.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailVerification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal val enterCodeText: @Composable (() -> Unit) = {
    PrexText(
        text = "Enter code",
        color = PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textRegularL,
    )
}

/**
 * The receiver is RowScope, so this lambda fits only Row-scoped slots such as button content.
 * Colour and style are read from the theme before PrexText is called.
 */
internal val goToConfirmText: @Composable (RowScope.() -> Unit) = {
    val color = PrexTheme.color.neutral1
    val style = PrexTheme.typeScale.textStrongL
    PrexText(
        text = "Go to Confirm",
        color = color,
        textAlign = TextAlign.Center,
        style = style,
    )
}
