/*
 * Runs email verification and shows its outcome: the public composable starts verification when it
 * enters composition and clears the verify data when it leaves. It then collects the view model's
 * state and hands it, with the user actions, to a private stateless overload that picks one of
 * three views.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.auth.presentation.emailConfirmation.EmailConfirmationBody
import com.fenrolix.auth.presentation.emailConfirmation.EmailConfirmationError
import com.fenrolix.auth.presentation.emailConfirmation.EmailConfirmationPlaceholder
import com.fenrolix.core.component.PrexScaffold

@Composable
fun EmailConfirmationPage(
    model: EmailConfirmationViewModel,
    email: String,
    code: String,
    shouldVerify: Boolean,
) {
    // The constant key runs verify only once per entry into composition, so later changes to
    // email, code or shouldVerify do not start it again.
    DisposableEffect(true) {
        model.verify(email, code, shouldVerify)
        onDispose {
            model.clearVerifyData()
        }
    }
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state.
    val ro = model.emailConfirmationRO.collectAsStateWithLifecycle().value
    EmailConfirmationPage(
        ro = ro,
        userAction = model.userAction
    )
}

@Composable
private fun EmailConfirmationPage(
    ro: EmailConfirmationRO,
    userAction: EmailConfirmationUserAction,
) {
    PrexScaffold(
        modifier = Modifier.fillMaxSize()
    ) {
        // The placeholder is checked first, so it wins when showError is also true.
        if (ro.showPlaceholder) {
            EmailConfirmationPlaceholder(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            )
        } else if (ro.showError) {
            EmailConfirmationError(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                onBack = userAction::closeEmailConfirmation,
                onRetry = { userAction.onClickTryAgain() }
            )
        } else {
            // The body appears only when neither flag is set, and it hides loss protection under
            // spot-only regulation.
            EmailConfirmationBody(modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
                hideLossProtection = ro.isSpotOnlyRegulation,
                onClick = userAction::onClickClose,
            )
        }
    }
}
