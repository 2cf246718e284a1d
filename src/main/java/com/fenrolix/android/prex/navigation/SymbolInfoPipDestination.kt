/*
 * Renders SymbolInfoPipScreen for its navigation route and passes it no arguments from the
 * back-stack entry.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.order.pip.SymbolInfoPipScreen

internal object SymbolInfoPipDestination {
    @Composable
    operator fun invoke(
        srScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        SymbolInfoPipScreen()
    }
}
