/*
 * Navigation destination body that renders KycPage, ignoring the back stack entry so no route
 * arguments reach the page.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.auth.kyc.KycPage

internal object KycPageComposable {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        KycPage()
    }
}
