/*
 * Shows the sign-in flow as a dialog, driven by a SignInPageViewModel that is scoped to the
 * current ViewModelStoreOwner and bound to the lifecycle. The view model's ro state decides which
 * screen is drawn: biometric, email or two-factor, each wired to the shared user action object.
 * When the state becomes signed-in, the dialog navigates up and hands the signed-in user to the
 * pending login callback, if one is set.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signIn

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenrolix.android.domain.common.ext.LoginWaitingCallback
import com.fenrolix.android.domain.common.ext.pendingLoginCallback
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.auth.presentation.signIn.SignedInPageRO
import com.fenrolix.auth.presentation.signIn.SignInPageRO
import com.fenrolix.auth.presentation.signIn.SignInPageUserAction
import com.fenrolix.auth.presentation.signIn.biometric.BiometricSignInPage
import com.fenrolix.auth.presentation.signIn.biometric.BiometricSignInRO
import com.fenrolix.auth.presentation.signIn.email.EmailSignInDialog
import com.fenrolix.auth.presentation.signIn.email.EmailSignInRO
import com.fenrolix.auth.presentation.signIn.tfa.TfaSignInDialog
import com.fenrolix.auth.presentation.signIn.tfa.TfaSignInRO

@Composable
fun SignInDialog() {
    // checkNotNull throws IllegalStateException when the composition has no ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val viewModel = hiltViewModel<SignInPageViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    LifeCycleEffect(
        viewModel = viewModel,
        lifecycleOwner = LocalLifecycleOwner.current
    )

    val ro by viewModel.ro.collectAsStateWithLifecycle()
    val userAction: SignInPageUserAction = viewModel.userAction
    // Because the key is constant, launched() runs once when this composable enters composition,
    // not on each recomposition.
    LaunchedEffect(true) { userAction.launched() }

    // Shadows the delegated ro with a typed local, so each branch gets the smart-cast subtype.
    when (val ro: SignInPageRO = ro) {
        is BiometricSignInRO -> BiometricSignInPage(
            modifier = Modifier.fillMaxSize(),
            ro = ro,
            userAction = userAction.biometricSignInUserAction
        )

        is EmailSignInRO -> EmailSignInDialog(
            modifier = Modifier.fillMaxSize(),
            ro = ro,
            userAction = userAction
        )

        is TfaSignInRO -> TfaSignInDialog(
            modifier = Modifier.fillMaxSize(),
            ro = ro,
            userAction = userAction
        )

        is SignedInPageRO -> LaunchedEffect(true) {
            // Take the pending callback before clearing it, then run it with the signed-in user
            val callback = pendingLoginCallback
            userAction.navigateUp()

            // Clearing the shared field stops a later sign-in from running the same callback
            // again.
            pendingLoginCallback = null

            when (callback) {
                is LoginWaitingCallback.ActionCallback ->
                    viewModel.store.dispatch(callback.action.invoke(ro.userVO))

                is LoginWaitingCallback.RunnableCallback -> callback.runnable.invoke(ro.userVO)

                // With no pending callback, signing in only navigates up.
                null -> {}
            }
        }

        else -> {}
    }

}
