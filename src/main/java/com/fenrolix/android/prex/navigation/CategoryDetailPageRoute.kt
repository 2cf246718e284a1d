/*
 * Opens the category detail page, reading the "category" string from the back stack entry's
 * arguments and using it to build the page's view model.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.base.getCategoryDetailViewModel
import com.fenrolix.android.prex.presentations.ui.category.CategoryDetailPage

@Composable
internal fun CategoryDetailPageRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // A missing arguments bundle or key falls back to an empty string, never null.
    val category = navBackStackEntry.arguments?.getString("category") ?: ""
    CategoryDetailPage(
        viewModel = getCategoryDetailViewModel(category)
    )
}
