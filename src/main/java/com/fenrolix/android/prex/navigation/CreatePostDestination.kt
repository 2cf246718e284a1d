/*
 * Renders the create-post screen for its navigation route by calling CreatePostPage, which gets no
 * view model or route arguments from here.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.feed.CreatePostPage

internal object CreatePostDestination {
    @Composable
    operator fun invoke(
        srScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        CreatePostPage()
    }
}
