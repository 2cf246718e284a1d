/*
 * Navigation destination body that shows MfaPage; the back stack entry is ignored and no route
 * arguments are read.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.mfa.MfaPage

internal object MfaPageComposable {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MfaPage()
    }
}
