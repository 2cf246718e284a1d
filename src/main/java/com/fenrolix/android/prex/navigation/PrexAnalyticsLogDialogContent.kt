/*
 * Hosts the analytics log dialog. A SecretConfigViewModel is looked up via Hilt in the current
 * ViewModelStoreOwner, given to LifeCycleEffect with the current lifecycle owner, then rendered by
 * PrexAnalyticsLogDialog.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.component.config.PrexAnalyticsLogDialog
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel

internal object PrexAnalyticsLogDialogContent {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // IllegalStateException is thrown here if the composition has no ViewModelStoreOwner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        // Created on the first call, then reused from the owner's store on recomposition.
        val sec = hiltViewModel<SecretConfigViewModel>(viewModelStoreOwner)
        LifeCycleEffect(sec, LocalLifecycleOwner.current)
        PrexAnalyticsLogDialog(sec)
    }
}
