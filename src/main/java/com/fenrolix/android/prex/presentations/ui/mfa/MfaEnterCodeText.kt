package com.fenrolix.android.prex.presentations.ui.mfa

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun MfaEnterCodeText() {
    // Draws " Enter code" in the theme's neutral3 color and regular large style; the leading space
    // is part of the shown text.
    PrexText(
        text = " Enter code",
        color = PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textRegularL,
    )
}
