/*
 * Renders the build config values dialog with a SecretConfigViewModel obtained via Hilt from the
 * current ViewModelStoreOwner, after passing that view model and the current lifecycle owner to
 * LifeCycleEffect.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.component.config.PrexBuildConfigValuesDialog
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel

internal object PrexBuildConfigValuesDialogContent {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // With no owner in scope, checkNotNull throws IllegalStateException.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        val sec = hiltViewModel<SecretConfigViewModel>(viewModelStoreOwner)
        LifeCycleEffect(sec, LocalLifecycleOwner.current)
        // Receives the same instance that was handed to LifeCycleEffect just above.
        PrexBuildConfigValuesDialog(
            sec,
        )
    }
}
