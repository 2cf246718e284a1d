/*
 * Renders the insight screen for its navigation route by calling InsightPage, which gets no route
 * arguments from here.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.insight.InsightPage

internal object InsightDestination {
    @Composable
    operator fun invoke(
        srScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        InsightPage()
    }
}
