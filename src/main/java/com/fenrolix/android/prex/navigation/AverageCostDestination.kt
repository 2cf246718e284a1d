/*
 * Renders the average-cost screen for its navigation route by getting an AverageCostViewModel from
 * Hilt and passing it to AverageCostPage as the page's state.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.averageCost.AverageCostPage
import com.fenrolix.android.prex.presentations.ui.averageCost.AverageCostViewModel

internal object AverageCostDestination {
    @Composable
    operator fun invoke(
        srScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // With no owner given, Hilt uses the current view-model store owner, which inside a
        // NavHost is this back-stack entry, so the view model lives as long as the entry.
        val averageCostState = hiltViewModel<AverageCostViewModel>()
        AverageCostPage(
            averageCostState
        )
    }
}
