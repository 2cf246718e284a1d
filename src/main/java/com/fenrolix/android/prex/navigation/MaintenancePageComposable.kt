/*
 * Reads the "url" route argument and renders MaintenancePage with it.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.etc.MaintenancePage

internal object MaintenancePageComposable {
    /**
     * Absent arguments or an absent key give an empty string, so the page never receives null.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val url = entry.arguments?.getString("url") ?: ""
        MaintenancePage(url)
    }
}
