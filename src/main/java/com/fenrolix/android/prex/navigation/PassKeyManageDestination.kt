/*
 * Provides the composable content for the passkey management route and shows the page without
 * reading any argument from the back-stack entry.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.passkey.PassKeyManagePage

internal object PassKeyManageDestination {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PassKeyManagePage()
    }
}
