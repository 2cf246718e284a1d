/*
 * Holds two ready-made composable row contents that render button labels in the theme's strong
 * large text style. One shows "Cancel" in black and the other shows "Submit" in white, so they can
 * be reused rather than rebuilt.
 */
package com.fenrolix.auth.presentation.signIn.tfa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

object ComposableSingletonsTfaSignInKt {
    internal val lambda1: @Composable RowScope.() -> Unit = {
        PrexText(
            "Cancel",
            color = PrexTheme.color.black,
            style = PrexTheme.typeScale.textStrongL,
        )
    }

    internal val lambda2: @Composable RowScope.() -> Unit = {
        PrexText(
            "Submit",
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.textStrongL,
        )
    }
}
