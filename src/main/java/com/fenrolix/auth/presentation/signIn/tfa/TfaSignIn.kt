package com.fenrolix.auth.presentation.signIn.tfa

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.auth.entities.TfaSignInVO
import com.fenrolix.auth.presentation.component.SerialCodeInput
import com.fenrolix.auth.presentation.signIn.SignInPageUserAction
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexIconBoxWithDot
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Copies only the two fields the screen reads, forgotUrl and hasNewAppVersion, from the VO into
 * the render object.
 */
internal fun TfaSignInVO.ro(): TfaSignInRO = TfaSignInRO(
    forgotUrl = forgotUrl,
    hasNewAppVersion = hasNewAppVersion
)

/**
 * Full-page variant. The leading slot shows the profile icon instead of a back arrow, and its dot
 * is outlined when a newer app version exists.
 */
@Composable
internal fun TfaSignInPage(
    modifier: Modifier = Modifier,
    ro: TfaSignInRO,
    userAction: SignInPageUserAction,
) {
    // Content is given tfaSignInUserAction, while the bar icons call the outer
    // SignInPageUserAction.
    PrexScaffold(
        modifier = modifier,
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Custom { _, _->
                    PrexIconBoxWithDot(
                        modifier = Modifier.taid("menu_icon"),
                        iconRes = R.drawable.ic_profile_basic,
                        showRedDot = ro.hasNewAppVersion,
                        onClick = userAction::onClickSettings
                    )
                },
                modifier = Modifier.padding(horizontal = 16.dp),
                trailingActionIcon = { _, _ ->
                    PrexIcon(
                        modifier = Modifier.size(24.dp).taid("gift_icon").singleClickable(
                            onClick = userAction::onClickRewardHub
                        ),
                        iconRes = R.drawable.ic_reward_hub,
                    )
                },
            )
        }
    ) { _ ->
        Content(
            ro = ro,
            action = userAction.tfaSignInUserAction,
        )
    }
}

/**
 * Dialog variant. The leading slot is a back arrow that calls navigateUp, and the gift icon is
 * tinted neutral1.
 */
@Composable
internal fun TfaSignInDialog(
    modifier: Modifier = Modifier,
    ro: TfaSignInRO,
    userAction: SignInPageUserAction,
) {
    PrexScaffold(
        modifier = modifier,
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    modifier = Modifier.taid("back_icon"),
                    onClick = userAction::navigateUp
                ),
                modifier = Modifier.padding(end = 16.dp),
                trailingActionIcon = { _, _ ->
                    PrexIcon(
                        modifier = Modifier.size(24.dp).taid("gift_icon").singleClickable(
                            onClick = userAction::onClickRewardHub
                        ),
                        iconRes = R.drawable.ic_reward_hub,
                        tint = PrexTheme.color.neutral1,
                    )
                },
            )
        }
    ) { _ ->
        Content(
            ro = ro,
            action = userAction.tfaSignInUserAction,
        )
    }
}

/**
 * Shared body of both the page and the dialog. Every control here reports through the one
 * UserAction it is given.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: TfaSignInRO,
    action: UserAction,
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = "Log in",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongM,
        )
        Spacer(Modifier.height(20.dp))
        PrexText(
            text = "Please enter 2FA code.",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(Modifier.height(16.dp))
        PrexText(
            text = "OTP",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(Modifier.height(8.dp))
        // Kept through recreation by rememberSaveable and starts empty. It changes only when
        // SerialCodeInput reports a completed code, so until then submit passes an empty string.
        var otp by rememberSaveable { mutableStateOf("") }
        SerialCodeInput(
            onValueChange = { otp = it },
        )
        Spacer(Modifier.height(20.dp))

        TextLink2(
            text = "Forgot your 2FA?",
            color = PrexTheme.color.neutral1,
            modifier = Modifier.singleClickable {
                // The link hands ro.forgotUrl to the action unchanged, so this callback decides
                // what to do with it.
                action.onForgotPasswordClicked(ro.forgotUrl)
            },
            align = TextAlign.Center
        )
        Spacer(Modifier.height(32.dp))
        // Both buttons have weight 1f, so they split the row width equally after the 8dp gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Button(
                modifier = Modifier.fillMaxHeight().weight(1f),
                enabled = true,
                shape = RoundedCornerShape(8.dp),
                onClick = singleClickable(action::onCancelClicked),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PrexTheme.color.white
                ),
                border = BorderStroke(1.dp, PrexTheme.color.black),
            ) {

            }
            Button(
                modifier = Modifier.fillMaxHeight().weight(1f),
                enabled = true,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PrexTheme.color.neutral2,
                ),
                onClick = singleClickable {
                    // Sends the last code reported by onCompleted, not any partial entry in the
                    // input.
                    action.onSubmitClicked(otp)
                }
            ) {

            }
        }
    }
}
