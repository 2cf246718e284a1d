/*
 * Builds the app link test dialog by getting a SecretConfigViewModel for the current
 * ViewModelStoreOwner via Hilt, handing it to LifeCycleEffect under the current lifecycle owner,
 * and passing it to AppLinkTestDialog.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.component.config.AppLinkTestDialog
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel

internal object AppLinkTestDialogContent {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // checkNotNull throws IllegalStateException if no owner is in scope.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        // The same owner yields the same stored instance across recompositions.
        val vm = hiltViewModel<SecretConfigViewModel>(viewModelStoreOwner)
        LifeCycleEffect(vm, LocalLifecycleOwner.current)
        AppLinkTestDialog(vm)
    }
}
