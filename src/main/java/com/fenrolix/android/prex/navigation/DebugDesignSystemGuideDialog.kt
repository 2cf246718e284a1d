/*
 * Shows DesignSystemGuideDialog as a navigation destination. It takes a SecretConfigViewModel from
 * the ViewModelStoreOwner in composition, and uses Hilt's factory when that owner is a back stack
 * entry. It then gives the model and the current lifecycle owner to LifeCycleEffect and passes the
 * same model to the dialog.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.component.config.DesignSystemGuideDialog
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel

object DebugDesignSystemGuideDialog {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Hilt view model scoped to the current ViewModelStoreOwner
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        // The factory is null unless the owner is a NavBackStackEntry, and a null factory makes
        // viewModel fall back to the owner's default factory.
        val factory = (viewModelStoreOwner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // A null key means there is one SecretConfigViewModel per store owner, reused across
        // recompositions.
        val etcViewModel = viewModel<SecretConfigViewModel>(viewModelStoreOwner, null, factory, extras)

        LifeCycleEffect(etcViewModel, LocalLifecycleOwner.current)

        DesignSystemGuideDialog(etcViewModel)
    }
}
