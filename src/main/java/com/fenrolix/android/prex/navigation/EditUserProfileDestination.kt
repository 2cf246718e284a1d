/*
 * Shows the profile-editing screen with a view model fetched through the lifecycle ViewModel API.
 * It resolves the current ViewModelStoreOwner, picks a Hilt factory and creation extras for it,
 * and gets an EditUserProfileViewModel scoped to that owner. That model and the current lifecycle
 * owner go to LifeCycleEffect before EditUserProfilePage is rendered.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.userProfile.edit.EditUserProfilePage
import com.fenrolix.android.prex.presentations.ui.userProfile.edit.EditUserProfileViewModel

object EditUserProfileDestination {
  @Composable
  fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    // Composing this without a ViewModelStoreOwner in scope throws IllegalStateException.
    val storeOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("Required value was null.")
    // A Hilt factory is built only when the owner is a back-stack entry; otherwise factory stays
    // null and viewModel uses the owner's default factory.
    val factory = (storeOwner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }
    val extras = (storeOwner as? HasDefaultViewModelProviderFactory)?.let {
            it.defaultViewModelCreationExtras } ?: CreationExtras.Empty
    val model = viewModel(EditUserProfileViewModel::class.java, storeOwner, null, factory, extras)
    val viewModel = (model as BaseViewModel)
    val lifecycleOwner = LocalLifecycleOwner.current
    LifeCycleEffect(viewModel, lifecycleOwner)
    EditUserProfilePage( viewModel = viewModel as EditUserProfileViewModel )
  }
}
