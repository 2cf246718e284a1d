/*
 * Shows a promotional strip banner with a live countdown to a deadline, and reports its view,
 * click and expiry to the main view model's user actions. A mapper turns the banner value object
 * into a render object and hides it under spot-only regulation. UserStripBanner draws nothing
 * unless that flag is set. Content works out the remaining time once, runs a countdown timer that
 * ticks each second, and lays out an hourglass, an mm:ss clock, the primary text and a link.
 */
package com.fenrolix.android.prex.presentations.ui.main.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.mmss
import com.fenrolix.core.ext.noRippleClickable
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

import kotlin.time.Duration.Companion.seconds

/**
 * The result is visible only when the source flag is true and the regulation is not spot-only;
 * every other field is copied unchanged.
 */
fun UserStripBannerVO.ro(
    regulationType: RegulationType,
) = UserStripBannerRO(
    visible = this.visible && !regulationType.isSpotOnlyRegulation(),
    primaryText = primaryText,
    linkText = linkText,
    redirectPage = redirectPage,
    displayUntil = displayUntil,
)

@Composable
fun UserStripBanner(
    modifier: Modifier = Modifier,
    ro: UserStripBannerRO,
) {
    // When hidden, Content is never composed, so no view event fires and no timer starts.
    if (ro.visible) {
        Content(modifier, ro)
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: UserStripBannerRO,
) {
    val userAction = LocalMainViewModel.current.userAction
    // The remaining time is computed once for each displayUntil value, so recompositions do not
    // restart the countdown; only a new displayUntil resets it.
    val remaining = remember(ro.displayUntil) { ro.displayUntil - currentDateTime() }

    // The key is a constant, so the viewed event fires once each time Content enters composition,
    // not on every recomposition.
    LaunchedEffect(true) {
        userAction.onStripBannerViewed()
    }

    PrexCountdownTimer(
        totalDuration = remaining,
        tick = 1.seconds,
    ) {
        // This effect restarts only when isFinished changes, so the finished action fires when the
        // flag turns true rather than on every tick.
        LaunchedEffect(isFinished) {
            if (isFinished) {
                userAction.onStripBannerTimerFinished()
            }
        }
        // Only the top corners are rounded, and the whole strip is the click target.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                    )
                )
                .background(
                    brush = Brush.linearGradient(
                        colors = PrexTheme.fdsColor.promotionGradient,
                    ),
                )
                .noRippleClickable(singleClickable {
                    // The click reports the time still left on the countdown at the moment of the
                    // click.
                    userAction.onStripBannerClicked(remainDuration)
                }),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 14.dp,
                    )
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrexText(
                        text = "⏳",
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.monospaceTextStrongM,
                    )
                    // The fixed 40dp width and monospace style keep the clock the same size as
                    // digits change, so the text beside it does not shift.
                    PrexText(
                        modifier = Modifier.width(40.dp),
                        text = mmss(),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.monospaceTextStrongM,
                    )
                }
                // weight(1f) gives the primary text the room left after the clock group and the
                // link.
                PrexText(
                    text = ro.primaryText,
                    modifier = Modifier.weight(1f),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textStrongM,
                )
                TextLink2(
                    text = ro.linkText,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            }
        }
    }
}
