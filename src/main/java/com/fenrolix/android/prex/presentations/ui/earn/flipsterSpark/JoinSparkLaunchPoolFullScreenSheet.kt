/*
 * Shows a sheet inviting the user to spend Sparks in the launchpool, with a close icon, an
 * illustration, fixed headline text, the caller's rewards string, and Join and Skip buttons. It
 * holds no state: each user action goes straight to a caller-supplied callback. onShowInEarnTab is
 * fired through OneShotLaunchedEffect. Items sit in one start-aligned column separated by fixed
 * spacers.
 */
package com.fenrolix.android.prex.presentations.ui.earn.flipsterSpark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.example.composeutils.sideEffect.OneShotLaunchedEffect
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

/**
 * Every parameter has a default, so an omitted callback becomes a no-op, and an omitted
 * poolRewards leaves the amount line empty.
 */
@Composable
internal fun JoinSparkLaunchPoolFullScreenSheet(
    poolRewards: String = "",
    onShowInEarnTab: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onJoinClick: () -> Unit = {},
    onSkipClick: () -> Unit = {},
) {
    // The callback runs inside an effect rather than directly in the body, because body code runs
    // again on each recomposition.
    OneShotLaunchedEffect {
        onShowInEarnTab()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel0)
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexIcon(
            modifier = Modifier
                .align(Alignment.End)
                .padding(6.dp)
                .graphicsLayer {
                    // graphicsLayer moves only the drawing, not the layout. The icon keeps its
                    // slot at the column end, but its image shifts 8dp into the 16dp end padding.
                    // With the 6dp inner padding, the glyph edge ends up 14dp from the sheet edge
                    // instead of 22dp.
                    translationX = 8.dp.toPx()
                }
                .singleClickable(onCloseClick),
            resId = R.drawable.ic_navigation_close_m,
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrexIcon(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(R.drawable.img_spark_launchpool_join),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Int.MAX_VALUE removes any line cap, so the text can wrap past the two lines the embedded
        // newline forces.
        PrexText(
            text = "Your Sparks just got real.\nRedeem a share of the launchpool.",
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(modifier = Modifier.height(4.dp))
        PrexText(
            text = "Spend your Sparks and get USDT in return",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(modifier = Modifier.height(24.dp))
        PrexText(
            text = "Total Launchpool rewards",
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        // The caller must pass fully formatted display text, because the string is shown as given.
        PrexText(
            text = poolRewards,
            style = PrexTheme.typeScale.titleStrongXS,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The fully qualified name selects the design-system Button without an import.
        com.fenrolix.library.fds.parts.button.Button(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large(false),
            onClick = onJoinClick,
        ) {
            PrexText(text = "Join Launchpool")
        }
        Spacer(modifier = Modifier.height(12.dp))
        com.fenrolix.library.fds.parts.textButton.TextButton(
            modifier = Modifier.fillMaxWidth(),
            size = TextButtonSize.Large,
            onClick = onSkipClick,
        ) {
            PrexText(text = "Skip")
        }
    }
}
