/*
 * Shows the email-verification step of sign-up. A page reads state from a view model, and a
 * stateless body lays out the instructions, the address, a confirm button and a resend link.
 * EmailVerificationPage collects the model's state flow and hands three of its fields, plus the
 * model's action object, to EmailVerificationBody. Every user gesture goes back through that
 * action object, and new state comes down again on recomposition. A deprecated private panel at
 * the end offers a manual route to confirmation by typing a pin.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailVerification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PrexBasicTextField
import com.fenrolix.android.prex.presentations.ui.component.prexBorderAndNoBackgroundColors
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.LoadingContent
import com.fenrolix.library.fds.parts.button.TextOnlyContent

@Composable
fun EmailVerificationPage(
    model: EmailVerificationViewModel
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The by
    // delegate makes each read of emailVerificationState recompose this page when the flow emits.
    val emailVerificationState by model.emailVerificationRO.collectAsStateWithLifecycle()

    val emailVerificationUserAction = model.emailVerificationUserAction

    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back {
                    // Tapping the app bar back arrow calls closeSignUp, the same action named by
                    // the disabled BackHandler in the body.
                    emailVerificationUserAction.closeSignUp()
                }
            )
        }
    ) {

        // The body gets plain values and the action interface, not the view model, so it holds no
        // flow of its own and redraws only from these arguments.
        EmailVerificationBody(
            email = emailVerificationState.email,
            isLoginProcess = emailVerificationState.isLoginProcess,
            emailVerificationFailed = emailVerificationState.isEmailVerificationFailed,
            action = emailVerificationUserAction
        )

    }
}

@Composable
fun EmailVerificationBody(
    email: String,
    isLoginProcess: Boolean,
    emailVerificationFailed: Boolean,
    action: EmailVerificationUserAction,
) {
    // onPageStarted runs on every ON_START, not just on first composition. It fires again each
    // time the screen comes back to the foreground, for instance after the user switches to
    // another app and returns.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_START,
        onEvent = { action.onPageStarted() }
    )

    // With enabled set to false, this handler does not intercept the system back gesture, so back
    // falls through to whatever handler or default behaviour sits beneath this page.
    BackHandler(enabled = false) {
        action.closeSignUp()
    }

    // imePadding comes before verticalScroll, so the scrollable area shrinks to the space above
    // the keyboard and content hidden under it can still be scrolled into view.
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = 16.dp)
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        PrexText(
            text = "Check your email",
            color = PrexTheme.color.neutral1,
            textAlign = TextAlign.Start,
            style = PrexTheme.typeScale.titleStrongS,
        )
        Spacer(modifier = Modifier.height(32.dp))

        PrexText(
            text = "Acme requires verification to process security measures. Click on the link in your email to create account.",
            color = PrexTheme.color.neutral2,
            textAlign = TextAlign.Start,
            maxLines = 3,
            style = PrexTheme.typeScale.textRegularL,
        )
        Spacer(modifier = Modifier.height(30.dp))

        // The address comes straight from the collected state, with no formatting or masking
        // applied here.
        PrexText(
            text = email,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            textAlign = TextAlign.Start,
            style = PrexTheme.typeScale.titleStrongS,
            overflow = TextOverflow.Ellipsis,
        )

        Spacer(modifier = Modifier.height(30.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexIcon(
                Modifier.size(14.dp),
                R.drawable.ic_icon_ic_notice,
                "notice"
            )

            Spacer(modifier = Modifier.width(7.dp))


            PrexText(
                text = "Please confirm your email in 24 hours, or sign up will be canceled.",
                color = PrexTheme.color.productSellRed,
                textAlign = TextAlign.Start,
                maxLines = 3,
                style = PrexTheme.typeScale.textRegularM,
            )

        }
        Spacer(modifier = Modifier.height(32.dp))

        // The button state is always Enabled and only its content changes with isLoginProcess, so
        // taps made while loading still reach onClickHaveVerifiedMyEmail.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = { action.onClickHaveVerifiedMyEmail() },
            hierarchy = ButtonHierarchy.Primary,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
            content = {
                if (isLoginProcess) {
                    // When isLoginProcess is true, a loading indicator replaces the label inside
                    // the same button.
                    LoadingContent()
                } else {
                    TextOnlyContent(
                        text = "I have verified my email"
                    )
                }
            }
        )

        // The failure message shows only when a check has failed and no new check is running.
        // Failed true with loading true hides it while a retry is in flight, and it reappears if
        // the state then ends with failed true and loading false.
        if (emailVerificationFailed && isLoginProcess.not()) {
            Spacer(modifier = Modifier.height(24.dp))
            PrexText(
                text = "Your email is not verified. Please click on the link in your email.",
                color = PrexTheme.color.productSellRed,
                textAlign = TextAlign.Start,
                maxLines = 3,
                style = PrexTheme.typeScale.textRegularM,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // align(Alignment.CenterHorizontally) is available because this modifier is built inside
        // the Column scope. It centres the resend link while every other child stays at Start.
        val modifier = Modifier.padding(12.dp)
            .singleClickable {
                // This composable keeps no state of its own, so any visible result of resending
                // reaches the screen only through the state the page collects.
                action.resendEmail()
            }
            .align(Alignment.CenterHorizontally)
        PrexText(
            modifier = modifier,
            text = "Resend email",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            textAlign = TextAlign.Center,
            style = PrexTheme.typeScale.textStrongM,
        )
    }
}

/**
 * The panel calls forceGoToConfirm with the given email and whatever text is in the field as the
 * hash. Nothing here checks or trims the text before sending it.
 */
@Deprecated(message = "Use For Testing only")
@Composable
private fun DirectToConfirmationPanel(
    email: String,
    action: EmailVerificationUserAction
) {
    // remember keeps the typed pin across recompositions but not across configuration changes,
    // since it is not rememberSaveable.
    val confirmTextField = remember { mutableStateOf("") }

    Spacer(modifier = Modifier.height(140.dp))

    PrexText(
        text = "Direct to confirmation panel",
        color = PrexTheme.color.neutral1,
        textAlign = TextAlign.Start,
        style = PrexTheme.typeScale.titleStrongS,
    )

    PrexBasicTextField(
        value = confirmTextField.value,
        onValueChange = { confirmTextField.value = it },
        textStyle = PrexTheme.typeScale.textRegularL,
        colors = prexBorderAndNoBackgroundColors(PrexTheme.color.neutral1),
        placeholder = {
            PrexText(
                text = "Enter Confirmation pin",
                color = PrexTheme.color.neutral1,
            )
        },
    )
    Spacer(modifier = Modifier.height(20.dp))
    OutlinedButton(
        onClick = {
            action.forceGoToConfirm(
                email = email,
                hash = confirmTextField.value
            )
        }
    ) {
        PrexText(
            text = "Go To Confirm Redemption Code",
            color = PrexTheme.color.neutral1,
        )
    }
}
