/*
 * Supplies the navigation graph with a composable that renders the add-stake result page.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.addStake.result.AddStakeResultPage

internal object AddStakeResultDestination {
    /**
     * The back-stack entry is ignored because the page takes no arguments.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AddStakeResultPage()
    }
}
