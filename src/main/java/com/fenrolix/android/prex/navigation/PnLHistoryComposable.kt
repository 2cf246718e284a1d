/*
 * Gets a Hilt view model, passes it with the current lifecycle owner to LifeCycleEffect, and then
 * renders PnLHistoryPage; the back stack entry parameter is not used.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryPage
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryViewModel

internal object PnLHistoryComposable {
    /**
     * checkNotNull throws IllegalStateException when the composition provides no
     * ViewModelStoreOwner; the view model is scoped to that owner, so recompositions get the same
     * instance while the owner lives.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        val viewModel: PnLHistoryViewModel = hiltViewModel<PnLHistoryViewModel>(viewModelStoreOwner)
        LifeCycleEffect(
            viewModel,
            LocalLifecycleOwner.current
        )
        PnLHistoryPage(viewModel)
    }
}
