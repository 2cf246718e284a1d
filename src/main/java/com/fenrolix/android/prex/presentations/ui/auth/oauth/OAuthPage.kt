/*
 * Renders the OAuth bottom sheet from the view model's state, collected with lifecycle awareness.
 * Depending on the state it shows nothing, the sign-in content or the agreement content, and both
 * visible branches call launch when they enter composition.
 */
package com.fenrolix.android.prex.presentations.ui.auth.oauth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.auth.presentation.oauth.BottomSheetClosedEffect
import com.fenrolix.auth.presentation.oauth.OAuthAgreementContent
import com.fenrolix.auth.presentation.oauth.OAuthSignInContent
import com.fenrolix.core.base.LocalNavHostController

@Composable
fun OAuthPage(model: OAuthViewModel) {
  val state by model.ro.collectAsStateWithLifecycle()
  val userAction = model.userAction

  // Registered before any branch, so closing the sheet reaches onClickClose even while the
  // placeholder is showing.
  OAuthBottomSheetClosedEffect { userAction.onClickClose() }

  if (state.showPlaceHolder) {
    // Nothing is shown while the placeholder is active.
  } else if (state.showSignInContent) {
    // The constant key runs launch once each time this branch enters composition; switching
    // between branches starts it again.
    LaunchedEffect(true) {
      userAction.launch()
    }
    OAuthSignInContent(
      modifier = Modifier.fillMaxWidth(),
      ro = state.signInPageRO,
      action = userAction.signInPageUserAction
    )
  } else {
    LaunchedEffect(true) {
      userAction.launch()
    }
    OAuthAgreementContent(
      modifier = Modifier.fillMaxWidth(),
      ro = state.agreementRO,
      action = userAction
    )
  }
}

@Composable
private fun OAuthBottomSheetClosedEffect(onClose: () -> Unit) {
  // Wraps the shared effect with the nav controller read from the composition local.
  BottomSheetClosedEffect(controller = LocalNavHostController.current, onClosed = onClose)
}
