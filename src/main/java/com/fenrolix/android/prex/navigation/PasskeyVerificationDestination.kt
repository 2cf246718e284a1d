/*
 * Supplies the composable for the passkey verification route. The page is created with no
 * arguments, so the back-stack entry goes unused.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.passkey.verification.PasskeyVerificationPage

internal object PasskeyVerificationDestination {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PasskeyVerificationPage()
    }
}
