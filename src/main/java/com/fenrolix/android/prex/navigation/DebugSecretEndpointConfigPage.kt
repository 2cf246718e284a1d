/*
 * Shows PrexSecretEndpointConfigPage as a navigation destination. A SecretConfigViewModel is
 * resolved from the composition's ViewModelStoreOwner, with a Hilt factory only when that owner is
 * a back stack entry. The model is registered with LifeCycleEffect against the current lifecycle
 * owner and then passed to the page.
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
import com.fenrolix.android.prex.presentations.ui.component.config.PrexSecretEndpointConfigPage
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel

object DebugSecretEndpointConfigPage {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Hilt view model scoped to the current ViewModelStoreOwner
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        // HiltViewModelFactory is built from the back stack entry itself, which is why the safe
        // cast gates it.
        val factory = (viewModelStoreOwner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // Passing the chosen owner, factory and extras explicitly keeps the lookup on the same
        // store the factory was built for.
        val etcViewModel = viewModel<SecretConfigViewModel>(viewModelStoreOwner, null, factory, extras)

        LifeCycleEffect(etcViewModel, LocalLifecycleOwner.current)

        PrexSecretEndpointConfigPage(etcViewModel)
    }
}
