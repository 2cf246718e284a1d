/*
 * Renders the sign-in screen by choosing a page composable from the render object's concrete type,
 * and reports the page launch once through the user-action object. Biometric pages receive only
 * their own sub-action. Email and two-factor pages receive the whole action. Any other render
 * object, such as the signed-in or empty placeholder, shows a centred progress message.
 */
package com.fenrolix.auth.presentation.signIn

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.fenrolix.auth.presentation.signIn.biometric.BiometricSignInPage
import com.fenrolix.auth.presentation.signIn.biometric.BiometricSignInRO
import com.fenrolix.auth.presentation.signIn.email.EmailSignInPage
import com.fenrolix.auth.presentation.signIn.email.EmailSignInRO
import com.fenrolix.auth.presentation.signIn.tfa.TfaSignInDialog
import com.fenrolix.auth.presentation.signIn.tfa.TfaSignInRO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun SignInPageContent(
    modifier: Modifier = Modifier,
    ro: SignInPageRO,
    action: SignInPageUserAction,
) = with(action) {
    // The constant key means the effect runs once when this composable enters composition, not on
    // each recomposition. It runs again only if the composable leaves and re-enters.
    LaunchedEffect(true) {
        launched()
    }
    // The else branch is where SignedInPageRO and EmptySignInPageRO end up. A new render object
    // type falls here silently unless it gets its own branch.
    when(ro) {
        is BiometricSignInRO -> BiometricSignInPage(modifier = modifier, ro = ro, userAction = biometricSignInUserAction)
        is EmailSignInRO -> EmailSignInPage(modifier = modifier, ro = ro, userAction = action)
        is TfaSignInRO -> TfaSignInDialog(modifier = modifier, ro = ro, userAction = action)
        else -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            PrexText(
                "Login in progress.",
                textAlign = TextAlign.Center,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textStrongL
            )
        }
    }
}
