/*
 * Resolves a SecretConfigViewModel through Hilt from the current composition's
 * ViewModelStoreOwner, passes it with the current lifecycle owner to LifeCycleEffect, then draws
 * the account management dialog with that same instance.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.component.config.AccountManagementDialog
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel

internal object AccountManagementDialogContent {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Fails fast with IllegalStateException when the composition provides no
        // ViewModelStoreOwner, since hiltViewModel needs a non-null owner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        // Recompositions get the instance already stored in that owner.
        val sec = hiltViewModel<SecretConfigViewModel>(viewModelStoreOwner)

        LifeCycleEffect(sec, LocalLifecycleOwner.current)
        AccountManagementDialog(
            sec,
        )
    }
}
