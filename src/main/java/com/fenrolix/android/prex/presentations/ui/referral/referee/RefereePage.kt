/*
 * Shows the referee web page when the view model reports a signed-in user, and the sign-in page
 * otherwise, recomposing whenever refereeRO emits. Back presses always go to the view model's
 * close handler.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referee

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.presentations.ui.auth.signIn.SignInPage
import com.fenrolix.android.prex.presentations.ui.web.PrexWebPage

@Composable
fun RefereePage(
    viewModel: RefereeViewModel,
) {
    val ro = viewModel.refereeRO.collectAsStateWithLifecycle()
    if (ro.value.isLogin) {
        // The constant key runs onPageOpened once while this branch stays in composition, and
        // again after a sign-out and sign-in.
        LaunchedEffect(true) {
            viewModel.onPageOpened()
        }
        PrexWebPage(url = ro.value.refereePageUrl, false)
    } else {
        SignInPage()
    }
    BackHandler {
        viewModel.onClickCloseButton()
    }
}
