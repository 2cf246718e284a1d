/*
 * Renders the email confirmation screen. It gets an EmailConfirmationViewModel from Hilt for the
 * current view-model store owner and links it to the current lifecycle through LifeCycleEffect. It
 * then reads the email, hash and Google SSO flag from the route arguments and passes them to
 * EmailConfirmationPage.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation.EmailConfirmationPage
import com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation.EmailConfirmationViewModel
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.core.navigation.type.NavigationParamKey

internal object EmailConfirmationDestination {
    @Composable
    operator fun invoke(
        srScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Throws IllegalStateException when the composition provides no owner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        val viewModel = hiltViewModel<EmailConfirmationViewModel>(viewModelStoreOwner)
        // Ties the view model to the lifecycle of the current owner
        LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

        // Missing arguments fall back to defaults. An absent email or hash gives "". For the flag,
        // a null bundle gives false through the elvis, and an absent key also gives false because
        // Bundle.getBoolean returns false.
        EmailConfirmationPage(
            viewModel,
            entry.arguments?.getString(NavigationParamKey.Email.key).orEmpty(),
            entry.arguments?.getString(NavigationParamKey.Hash.key).orEmpty(),
            entry.arguments?.getBoolean(NavigationParamKey.IsFromGoogleSSO.key)
                ?: false,
        )
    }
}
