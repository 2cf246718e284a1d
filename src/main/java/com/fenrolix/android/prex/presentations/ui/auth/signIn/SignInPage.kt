/*
 * Shows the sign-in content inline, getting the SignInPageViewModel type from the current
 * ViewModelStoreOwner and binding it to the lifecycle as SignInDialog does. The whole ro state and
 * the user action object go to SignInPageContent. The launched() call and the signed-in callback
 * handling are not done here.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signIn

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.auth.presentation.signIn.SignInPageContent

@Composable
fun SignInPage(modifier: Modifier = Modifier) {
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val viewModel = hiltViewModel<SignInPageViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    LifeCycleEffect(
        viewModel = viewModel,
        lifecycleOwner = LocalLifecycleOwner.current
    )

    val ro by viewModel.ro.collectAsStateWithLifecycle()
    val userAction = viewModel.userAction

    // visible is always true and entry has no transition, so the content appears at once and never
    // animates out.
    AnimatedVisibility(
        visible = true,
        enter = EnterTransition.None,
    ) {
        SignInPageContent(
            modifier = modifier,
            ro = ro,
            action = userAction,
        )
    }
}
