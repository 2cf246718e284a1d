/*
 * Shows the account page for a navigation destination: it obtains an AccountPageViewModel through
 * Hilt, hands it with the current lifecycle owner to LifeCycleEffect, then passes the same
 * instance to AccountPage. Neither route parameter is read.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.ui.account.AccountPage
import com.fenrolix.android.prex.presentations.ui.account.AccountPageViewModel
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect

@Composable
internal fun AccountPageRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // The view model is scoped to the composition's ViewModelStoreOwner, and checkNotNull throws
    // IllegalStateException when none is provided.
    val viewModel: AccountPageViewModel = hiltViewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    )
    LifeCycleEffect(
        viewModel = viewModel,
        lifecycleOwner = LocalLifecycleOwner.current
    )
    AccountPage(viewModel)
}
