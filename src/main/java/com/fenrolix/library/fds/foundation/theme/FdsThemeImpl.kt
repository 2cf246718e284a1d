/*
 * Singleton whose getters read the current composition locals, returning what the nearest
 * enclosing FdsTheme provided, or the defaults outside one.
 */
package com.fenrolix.library.fds.foundation.theme

import androidx.compose.runtime.Composable

import com.fenrolix.library.fds.foundation.color.FDSSemanticColors
import com.fenrolix.library.fds.foundation.typo.FDSTypeScale

object FdsThemeImpl : FdsTheme {
    override val fdsColor: FDSSemanticColors
        @Composable get() = LocalFDSColor.current
    override val typeScale: FDSTypeScale
        @Composable get() = LocalFDSTypeScale.current
}
