package com.fenrolix.auth.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.noRippleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fenrolix.android.prex.R
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable

/**
 * Takes no parameters and offers no dismiss action, so the card can only show progress.
 */
@Composable
internal fun LoginWaitingDialog() {
    BoxWithConstraints {
        // Clicks on the card are swallowed so they don't reach whatever is behind it
        Box(
            modifier = Modifier
                .widthIn(max = 343.dp)
                .heightIn(max = 138.dp)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel1,
                    shape = RoundedCornerShape(8.dp),
                )
                .noRippleClickable(),
        ) {
            // Within the 138dp height cap, the 40dp and 32dp padding, the 20dp spacer and the 24dp
            // spinner use 116dp, leaving about 22dp for the text.
            Column(
                modifier = Modifier.padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This padding adds to the column's, giving 48dp on each side, so at the 343dp
                // width cap the text wraps within 247dp.
                PrexText(
                    text = "Verifying your credentials.",
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = PrexTheme.fdsColor.borderDefaultLevel4,
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularL,
                )
                Spacer(modifier = Modifier.height(20.dp))
                Spinner(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(24.dp),
                    colors = WhiteSpinnerColors,
                )
            }
        }
    }
}

private val maxDialogWidth = 328.dp
private val maxDialogHeight = 476.dp

@Composable
fun LoginWaitingDialog(
    onDismiss: () -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    val originColor = PrexTheme.color.neutral6
    // Runs once when the dialog enters composition. The status bar goes transparent so the scrim
    // can extend under it. On dispose, the bar is set to the neutral6 captured here, whatever
    // color it had before the dialog appeared.
    DisposableEffect(Unit) {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
        )
        onDispose {
            systemUiController.setStatusBarColor(
                color = originColor,
            )
        }
    }
    // System back dismisses the dialog through the same callback as the close icon, instead of
    // navigating away from the screen underneath.
    BackHandler(
        onBack = { onDismiss() },
    )
    // Full-screen 60%-alpha scrim that centers the dialog card.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.fdsColor.bgDefaultLevel0.copy(alpha = 0.6f))
            .noRippleClickable {
                /**
                 * Prevent touch events from being delivered to the content behind
                 * Empty click handler is necessary for touch event interception
                 */
            },
        contentAlignment = Alignment.Center,
    ) {
        // The sizes are caps, so a short message gives a smaller card. The MFA variant below uses
        // them as minimums instead.
        Box(
            modifier = Modifier
                .widthIn(max = maxDialogWidth)
                .heightIn(max = maxDialogHeight)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel1,
                    shape = RoundedCornerShape(8.dp),
                )
                // Consumes touches inside the dialog so they don't reach the scrim
                .noRippleClickable(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The composition loads asynchronously and is null until ready, so the animation
                // shows nothing at first. IterateForever keeps it looping until the dialog leaves
                // composition.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(com.fenrolix.library.fds.R.raw.loading_white)
                )
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    iterations = LottieConstants.IterateForever,
                )
                // The click modifier comes before padding, so the 16dp padding is part of the
                // tappable area around the icon.
                PrexIcon(
                    iconRes = R.drawable.login_waiting_dialog_close,
                    modifier = Modifier
                        .singleClickable {
                            onDismiss()
                        }
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 16.dp,
                            bottom = 4.dp,
                        )
                        .align(Alignment.End)
                )
                // An unbounded line count lets the message wrap fully instead of being truncated
                // inside the width cap.
                PrexText(
                    text = "We're identifying your status.",
                    textStyle = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.borderDefaultLevel4,
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE,
                    modifier = Modifier.padding(
                        horizontal = 24.dp,
                    )
                )
                // Spacing above and below the spinner sets the card's visible height, since the
                // card has no minimum size.
                Spacer(Modifier.height(20.dp))
                // The 24dp size is already square, so FillBounds stretches the animation to
                // exactly 24x24dp.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    maintainOriginalImageBounds = true,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .size(24.dp)
                        .aspectRatio(ratio = 1f),
                )
                Spacer(Modifier.height(32.dp))
            }
        }
    }
}

@Composable
fun MfaLoginWaitingDialog() {
    val systemUiController = rememberSystemUiController()
    val originColor = PrexTheme.color.neutral6
    DisposableEffect(Unit) {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
        )
        onDispose {
            systemUiController.setStatusBarColor(
                color = originColor,
            )
        }
    }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.fdsColor.bgDefaultLevel0.copy(alpha = 0.6f))
            .noRippleClickable {
                /**
                 * Prevent touch events from being delivered to the content behind
                 * Empty click handler is necessary for touch event interception
                 */
            },
        contentAlignment = Alignment.Center,
    ) {
        // Here 328x476dp are minimums, so the card always takes at least that size around the
        // small spinner at its top.
        Column(
            modifier = Modifier
                .widthIn(min = maxDialogWidth)
                .heightIn(min = maxDialogHeight)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel1,
                    shape = RoundedCornerShape(8.dp),
                )
                .noRippleClickable {
                    /**
                     * Prevent touch events from being delivered to the content behind
                     * Empty click handler is necessary for touch event interception
                     */
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(com.fenrolix.library.fds.R.raw.loading_white)
            )
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = LottieConstants.IterateForever,
            )
            LottieAnimation(
                composition = composition,
                progress = { progress },
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .size(24.dp)
                    .aspectRatio(ratio = 1f),
            )
        }
    }
}
