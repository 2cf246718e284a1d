/*
 * Resolves the history list view model from the current view model store owner, connects it to
 * lifecycle events, and renders the list page with it.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.historyList.HistoryListPage
import com.fenrolix.android.prex.presentations.ui.historyList.HistoryListViewModel

internal object HistoryListDestination {
    /**
     * checkNotNull throws IllegalStateException when composition provides no owner. The owner
     * scopes the view model, so the same instance is returned across recompositions for as long as
     * that owner lives.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        val viewModel = hiltViewModel<HistoryListViewModel>(viewModelStoreOwner)
        // Binds the view model to the current lifecycle owner's events
        LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
        HistoryListPage(viewModel = viewModel)
    }
}
