/*
 * Shows the email verification screen with a Hilt-provided view model, binding that view model to
 * the current lifecycle before drawing the page.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.ui.auth.emailVerification.EmailVerificationPage
import com.fenrolix.android.prex.presentations.ui.auth.emailVerification.EmailVerificationViewModel
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect

@Composable
internal fun AnimatedContentScope.EmailVerificationDestination(it: NavBackStackEntry) {
    // Throws IllegalStateException when no view model store owner is provided in the composition.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    // Scoped to this owner, so recompositions receive the same view model instance.
    val viewModel: EmailVerificationViewModel = hiltViewModel(viewModelStoreOwner)
    // The cast throws ClassCastException if EmailVerificationViewModel does not extend
    // BaseViewModel.
    LifeCycleEffect(viewModel = (viewModel as BaseViewModel), lifecycleOwner = LocalLifecycleOwner.current)
    EmailVerificationPage(viewModel)
}
