/*
 * Navigation destination body that renders TfaPage and ignores its back stack entry, so no route
 * arguments are passed.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.tfa.TfaPage

internal object TfaPageComposable {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TfaPage()
    }
}
