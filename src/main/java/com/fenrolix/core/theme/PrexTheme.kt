/*
 * Exposes the app theme object, delegating all FdsTheme members to FdsThemeImpl and adding one
 * deprecated palette accessor.
 */
package com.fenrolix.core.theme

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

object PrexTheme : FdsTheme by FdsThemeImpl {
    @Deprecated(
        "Use Flipster Design System colors instead",
        ReplaceWith("fdsColor"),
        DeprecationLevel.WARNING
    )
    /**
     * This composable getter reads LocalPrexColor, so it can only be called during composition.
     */
    val color: ColorPlatte
        @Composable get() = LocalPrexColor.current
}
