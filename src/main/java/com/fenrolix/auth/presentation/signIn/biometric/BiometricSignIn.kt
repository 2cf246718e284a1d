package com.fenrolix.auth.presentation.signIn.biometric

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.fenrolix.auth.entities.BiometricSignInVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.Progress
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only the progress and session-extension flags are carried over into the render object.
 */
fun BiometricSignInVO.ro(): BiometricSignInRO = BiometricSignInRO(
    showProgressBar = showProgressBar,
    extendSession = extendSession
)

@Composable
fun BiometricSignInPage (
    modifier: Modifier = Modifier,
    ro: BiometricSignInRO,
    userAction: UserAction
) {
    // Back is always intercepted here, so when closing is not enabled a back press does nothing.
    BackHandler {
        if(ro.closeEnabled) userAction.onCloseClick()
    }
    PrexScaffold(
        modifier = modifier,
        topBar = {
            AppBar(ro = ro, userAction = userAction)
        }
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Content(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PrexTheme.color.neutral6),
                ro = ro,
                action = userAction
            )

            // Drawn after Content inside the Box so it sits on top, dimming the page with a 60%
            // black scrim while visible.
            Progress(
                modifier = Modifier.fillMaxSize()
                    .background(color = PrexTheme.color.black.copy(alpha = 0.6f)),
                visible = ro.showProgressBar
            )
        }
    }
}

@Composable
private fun AppBar(
    modifier: Modifier = Modifier,
    ro: BiometricSignInRO,
    userAction: UserAction
) {
    PrexAppBar(modifier = modifier) {
        // In session-extension mode there is no close button; leaving goes through "Log out"
        // instead.
        if(!ro.extendSession) {
            IconButton(
                onClick = userAction::onCloseClick,
                modifier = Modifier.taid(),
                content = {
                    PrexIcon(
                        modifier = Modifier.size(28.dp),
                        resId = com.android.fenrolix.core.presentation.R.drawable.ic_close_24,
                        tint = PrexTheme.color.neutral2
                    )
                }
            )
        }
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: BiometricSignInRO,
    action: UserAction
) {
    // Shared by both the unlock button and the secondary text link, so one resume disables both.
    var isButtonBlocked by remember {
        mutableStateOf(false)
    }
    val scope = rememberCoroutineScope()
    // Briefly block the buttons after resuming
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
    ) {
        // Launched in the composition scope so the delay runs outside the lifecycle callback and
        // ends when Content leaves composition.
        scope.launch {
            isButtonBlocked = true
            // For 400 ms after each resume, taps on either control are ignored.
            delay(400)
            isButtonBlocked = false
        }

    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(84.dp))
        PrexIcon(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            resId = com.android.fenrolix.core.presentation.R.drawable.ic_flipster_symbol_86
        )
        // Takes all remaining height, pushing the controls to the bottom and leaving the logo near
        // the top.
        Spacer(modifier = Modifier.weight(1f))
        // The flag tells the handler whether this unlock extends an existing session or signs in.
        Button(
            onClick = singleClickable {
                action.onUnlockClick(ro.extendSession)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            enabled = !isButtonBlocked,
            shape = RoundedCornerShape(4.dp),

            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.color.white,
                disabledContainerColor = PrexTheme.color.neutral2,
            ),
            contentPadding = PaddingValues(16.dp),
            content = {
                PrexText(
                    text = "Log in",
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
            },
        )
        Spacer(modifier = Modifier.height(8.dp))
        PrexText(
            text = if (ro.extendSession) "Log out" else "Email log in",
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally)
                .singleClickable(!isButtonBlocked) {
                    // Without session extension, "Email log in" reuses the close action, the same
                    // one the close icon and back press trigger.
                    if(ro.extendSession) action.onLogoutClick()
                    else action.onCloseClick()
                },
            color = PrexTheme.color.neutral3,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = PrexTheme.typeScale.textStrongL
        )
        Spacer(modifier = Modifier.height(40.dp))

    }

}
