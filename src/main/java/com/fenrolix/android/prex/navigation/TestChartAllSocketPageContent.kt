/*
 * Renders the all-socket chart test page, backed by a TestChartAllSocketViewModel rather than
 * SecretConfigViewModel. The view model comes from Hilt in the current ViewModelStoreOwner and is
 * passed to LifeCycleEffect before the page is drawn.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.test.chartAllSocket.TestChartAllSocketPage
import com.fenrolix.android.prex.presentations.ui.test.chartAllSocket.TestChartAllSocketViewModel

internal object TestChartAllSocketPageContent {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Throws IllegalStateException when no ViewModelStoreOwner is provided.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        // Reused from the owner's store if it was already created there.
        val vm = hiltViewModel<TestChartAllSocketViewModel>(viewModelStoreOwner)
        LifeCycleEffect(vm, LocalLifecycleOwner.current)
        TestChartAllSocketPage(vm)
    }
}
