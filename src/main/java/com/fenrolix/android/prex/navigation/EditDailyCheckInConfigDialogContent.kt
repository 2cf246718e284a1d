/*
 * Shows the dialog for editing the daily check-in config, backed by a Hilt-provided
 * SecretConfigViewModel taken from the current ViewModelStoreOwner and passed to LifeCycleEffect
 * with the current lifecycle owner.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.component.config.EditDailyCheckInConfigDialog
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel

internal object EditDailyCheckInConfigDialogContent {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // An absent owner makes checkNotNull throw IllegalStateException during composition.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        val vm = hiltViewModel<SecretConfigViewModel>(viewModelStoreOwner)
        LifeCycleEffect(vm, LocalLifecycleOwner.current)
        // The dialog gets the same view model instance that LifeCycleEffect received.
        EditDailyCheckInConfigDialog(vm)
    }
}
