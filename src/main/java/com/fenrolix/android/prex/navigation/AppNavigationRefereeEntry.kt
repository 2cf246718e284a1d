/*
 * Supplies the referee destination content: it gets a RefereeViewModel through Hilt from the
 * current LocalViewModelStoreOwner, hands it with the lifecycle owner to LifeCycleEffect, and
 * renders RefereePage.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.referral.referee.RefereePage
import com.fenrolix.android.prex.presentations.ui.referral.referee.RefereeViewModel

internal object AppNavigationRefereeEntry {
    /**
     * checkNotNull throws IllegalStateException when no ViewModelStoreOwner is provided in this
     * composition, instead of passing null on to hiltViewModel.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel = hiltViewModel<RefereeViewModel>(checkNotNull(LocalViewModelStoreOwner.current))
        LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
        RefereePage(viewModel)
    }
}
