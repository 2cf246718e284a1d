/*
 * Renders the sign-up form for a navigation destination. SignUpViewModel is fetched from the
 * current ViewModelStoreOwner, using a Hilt factory when that owner is a back stack entry, and
 * handed with the current lifecycle owner to LifeCycleEffect. It is then cast back and passed to
 * SignUpFormPage.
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

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.ui.auth.signup.SignUpFormPage
import com.fenrolix.android.prex.presentations.ui.auth.signup.SignUpViewModel
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect

/**
 * SignUp Route
 * Route for SignUp screen
 * Uses Jetpack Compose Navigation
 */
@Suppress("UnusedParameter")
@Composable
fun SignUpRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // Fails fast with IllegalStateException when no owner is present in the composition, before
    // any view model is created.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)

    val factory = (viewModelStoreOwner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }

    // Because the owner's store keeps the instance, recompositions get the same SignUpViewModel; a
    // new one is made only after that store is cleared.
    val viewModel: BaseViewModel = viewModel(
        SignUpViewModel::class.java,
        viewModelStoreOwner,
        null,
        factory,
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

    // SignUp full-screen implementation
    SignUpFormPage(model = viewModel as SignUpViewModel)
}
