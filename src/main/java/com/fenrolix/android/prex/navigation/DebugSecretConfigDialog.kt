/*
 * Shows PrexSecretConfigDialog as a navigation destination, driven by a SecretConfigViewModel. The
 * model is resolved in a fixed order: owner from composition, optional Hilt factory, the owner's
 * creation extras, then LifeCycleEffect wired to the current lifecycle owner before the dialog is
 * drawn.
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
import com.fenrolix.android.prex.presentations.ui.component.config.PrexSecretConfigDialog
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel

object DebugSecretConfigDialog {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Hilt view model scoped to the current ViewModelStoreOwner
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        val factory = (viewModelStoreOwner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }
        // Owners with a default factory supply their own creation extras, and any other owner gets
        // CreationExtras.Empty, so the factory receives no extra data.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val etcViewModel = viewModel<SecretConfigViewModel>(viewModelStoreOwner, null, factory, extras)

        // LifeCycleEffect receives the same instance the dialog uses, paired with the current
        // lifecycle owner.
        LifeCycleEffect(etcViewModel, LocalLifecycleOwner.current)

        PrexSecretConfigDialog(etcViewModel)
    }
}
