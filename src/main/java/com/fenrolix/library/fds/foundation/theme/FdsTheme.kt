/*
 * Supplies the design system's colors and type scale to composable content. The FdsTheme function
 * wraps its content in GlobalSingleClickable and provides both values through composition locals,
 * which the interface's composable getters read.
 */
package com.fenrolix.library.fds.foundation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

import com.fenrolix.library.fds.foundation.click.GlobalSingleClickable
import com.fenrolix.library.fds.foundation.color.FDSSemanticColors
import com.fenrolix.library.fds.foundation.color.defaultPrexFDSColor
import com.fenrolix.library.fds.foundation.typo.FDSTypeScale
import com.fenrolix.library.fds.foundation.typo.defaultFDSStaticTypeScale

/**
 * Static local: reading it outside FdsTheme still yields the default colors, and a changed
 * provided value recomposes the whole subtree rather than only its readers.
 */
val LocalFDSColor = staticCompositionLocalOf { defaultPrexFDSColor }

val LocalFDSTypeScale = staticCompositionLocalOf { defaultFDSStaticTypeScale }

interface FdsTheme {
    val fdsColor: FDSSemanticColors
        @Composable get

    val typeScale: FDSTypeScale
        @Composable get
}

@Composable
fun FdsTheme(
    isDarkTheme: Boolean = true,
    content: @Composable () -> Unit
) {
    GlobalSingleClickable{
        CompositionLocalProvider(
            LocalFDSColor provides defaultPrexFDSColor,
            LocalFDSTypeScale provides defaultFDSStaticTypeScale
        ) {
            content()
        }
    }

}
