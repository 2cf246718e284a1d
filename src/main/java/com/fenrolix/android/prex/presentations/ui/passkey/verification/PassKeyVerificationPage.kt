/*
 * Renders a full-screen passkey verification page and forwards every user choice to the userAction
 * object of the view model: closing, continuing passkey verification, or reporting that passkeys
 * are not available. When the page opens it notifies the view model first. The system back gesture
 * and the top-right close icon both call the same onBackPressed handler, so dismissal is handled
 * in one place.
 */
package com.fenrolix.android.prex.presentations.ui.passkey.verification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.composeutils.sideEffect.OneShotLaunchedEffect
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

/**
 * Callers may pass a view model explicitly; otherwise hiltViewModel supplies one.
 */
@Composable
fun PasskeyVerificationPage(
    model: PassKeyVerificationViewModel = hiltViewModel(),
) {
    // userAction is read once and remembered, so every handler below uses the same instance across
    // recompositions.
    val userAction = remember {
        model.userAction
    }
    // Notifies the view model that the page was opened; this is the only place onPageOpened is
    // called.
    OneShotLaunchedEffect {
        model.onPageOpened()
    }
    // Routes the system back press through the view model rather than leaving it to default
    // navigation, matching the close icon.
    BackHandler { userAction.onBackPressed() }
    PrexScaffold(
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PrexIcon(
                modifier = Modifier
                    .align(Alignment.End)
                    .singleClickable {
                        userAction.onBackPressed()
                    },
                resId = R.drawable.ic_btn_close,
                tint = Color(0xFF666666)
            )
            Spacer(
                modifier = Modifier
                    .height(100.dp)
            )
            PrexIcon(
                painter = painterResource(R.drawable.ic_login_bypass_img)
            )
            // The weighted spacer takes up the leftover height, which pushes the two buttons to
            // the bottom while the icons stay at the top.
            Spacer(modifier = Modifier.weight(1f))
            // The continue handler goes through singleClickable, as the close icon does, while the
            // text button below receives its handler directly.
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = singleClickable(onClick = { userAction.onContinuePassKeyVerificationClicked() }),
                colorSet = DefaultButtonColorSet.Neutral,
                size = ButtonSize.Large(false),
            ) {
                TextOnlyContent(text = "Continue passkey verification")
            }
            Spacer(modifier = Modifier.height(24.dp))
            TextButton(
                onClick = { userAction.onMyPassKeysAreNotAvailableClicked() },
                hierarchy = TextButtonHierarchy.Tertiary,
                colorSet = DefaultTextButtonColorSet.Default,
                size = TextButtonSize.Large,
            ) {
                Content(text = "My passkeys are not available")
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
