/*
 * Navigation destination body that renders TpSlRatioPage; it reads no route arguments and ignores
 * its back stack entry.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.tpsl.ratio.TpSlRatioPage

internal object TpSlRatioPageComposable {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TpSlRatioPage()
    }
}
