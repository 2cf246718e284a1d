/*
 * Draws the same " Enter code" text, neutral3 color and regular large style as MfaEnterCodeText,
 * so both look the same on screen.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun MfaEnterCodeTextAlt() {
    PrexText(
        text = " Enter code",
        color = PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textRegularL
    )
}
