/*
 * Holds two fixed composable lambdas for the biometric sign-in screen in an object, so each is
 * created once and reused: a close icon and an Unlock label.
 */
package com.fenrolix.auth.presentation.signIn.biometric

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object ComposableSingletonsBiometricSignInKt {
    internal val lambda1: @Composable (() -> Unit) = @Composable {
                    // Close icon drawn with the theme's neutral1 tint; it takes no parameters.
                    PrexIcon(
                        resId = R.drawable.ic_btc_close_24,
                        tint = PrexTheme.color.neutral1,
                    )
                }

    internal val lambda2: @Composable ((RowScope) -> Unit) = @Composable {
                    // Takes a RowScope receiver so it can fill a row-shaped content slot; shows
                    // the fixed Unlock text in strong large black type.
                    PrexText(
                        text = "Unlock",
                        style = PrexTheme.typeScale.textStrongL,
                        color = PrexTheme.color.black,
                    )
                }
}
