/*
 * Renders a 60dp strip with a divider on top and a horizontally scrolling row: a "Latest trade"
 * pill, a short vertical divider, then one rounded pill per suggestion string. Taps go upward
 * through two callbacks: the latest-trade pill calls onLatestTradeClick, and each suggestion pill
 * calls onSuggestionClick with its own text. The latest-trade pill picks its colors from isEnabled
 * and swaps its visible label for a spinner while isLoading is true. Each suggestion pill keeps
 * its own pressed flag and animates its background while a press is held.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors

/**
 * isEnabled and isLoading go straight to LatestTrade and do not affect the suggestion pills. An
 * empty list leaves just the latest-trade pill, the divider and the spacers.
 */
@Composable
fun CommentSuggestions(
    modifier: Modifier = Modifier,
    list: List<String> = listOf(
        "Nice move 🔥",
        "To the moon 🌕 ",
        "Pump it up! 🚀",
        "Quick flip ⚡",
        "Stop hit 🛑",
        "Cut losses ✂️",
        "Oh no, not again. 😭 ",
        "Tough day… 😞",
        "Volatility is wild! 🌪️",
        "Watch and wait 👀"
    ),
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onLatestTradeClick: () -> Unit = {},
    onSuggestionClick: (String) -> Unit = {},
) {
    // The 1dp divider plus the 59dp row fill this 60dp height exactly.
    Column(
        modifier = modifier
            .height(60.dp)
            .background(PrexTheme.fdsColor.bgDefaultLevel1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            thickness = 1.dp,
            color = PrexTheme.fdsColor.borderDefaultLevel1
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(59.dp)
                .drawWithContent {
                    // Content is drawn first so the fade rectangle lands on top of the pills.
                    // Because this modifier comes before horizontalScroll, size is the visible
                    // viewport, so the fade stays pinned to the right edge instead of scrolling
                    // with the pills.
                    drawContent()
                    val gradientWidthPx = 16.dp.toPx()
                    // Example: a 360px-wide row at 3x density gives gradientWidthPx 48, so the
                    // rectangle spans x 312 to 360, going from transparent to opaque 0x111111.
                    // That color is a literal, not a theme color.
                    drawRect(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0x00111111),
                                Color(0xFF111111)
                            ),
                            startX = size.width - gradientWidthPx,
                            endX = size.width
                        ),
                        topLeft = Offset(size.width - gradientWidthPx, 0f),
                        size = Size(gradientWidthPx, size.height)
                    )
                }
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The leading and trailing 16dp spacers sit inside the scrolled content, so they
            // scroll away with the pills rather than acting as fixed insets.
            Spacer(modifier = Modifier.width(16.dp))
            LatestTrade(
                isEnabled = isEnabled,
                isLoading = isLoading,
                onClick = onLatestTradeClick
            )
            Spacer(modifier = Modifier.width(8.dp))
            VerticalDivider(
                modifier = Modifier.height(24.dp),
                thickness = 1.dp,
                color = PrexTheme.fdsColor.borderDefaultLevel1
            )
            Spacer(modifier = Modifier.width(16.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each lambda captures its own string, so the callback receives the tapped pill's
                // text. Duplicate strings give separate pills that report the same text.
                list.forEach { s ->
                    SuggestionItem(s = s, onClick = { onSuggestionClick(s) })
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

@Preview
@Composable
fun CommentSuggestions() {
    // Passing list selects the parameterized overload rather than this no-argument one.
    CommentSuggestions(
        list = listOf(
            "Nice move 🔥",
            "To the moon 🌕 ",
            "Pump it up! 🚀",
            "Quick flip ⚡",
            "Stop hit 🛑",
            "Cut losses ✂️",
            "Oh no, not again. 😭 ",
            "Tough day… 😞",
            "Volatility is wild! 🌪️",
            "Watch and wait 👀"
        )
    )
}

@Composable
private fun SuggestionItem(
    s: String,
    onClick: () -> Unit = {}
) {
    val bgColor = PrexTheme.fdsColor.bgAccentSecondaryTint
    // Same hue at alpha 0.05, so a held press nearly clears the pill's fill.
    val pressedColor = bgColor.copy(alpha = 0.05f)
    // remember has no key, so the flag belongs to this pill's place in the composition.
    val isPressed = remember { mutableStateOf(false) }
    // pointerInput(Unit) never restarts its gesture coroutine, so a plain capture would keep the
    // first onClick. Reading through this state makes onTap call the latest lambda.
    val currentOnClick by rememberUpdatedState(onClick)

    val backgroundColor by animateColorAsState(
        targetValue = if (isPressed.value) pressedColor else bgColor,
        label = "backgroundColor",
    )
    Row(
        modifier = Modifier
            .height(35.dp)
            .pointerInput(Unit) {
                // onPress sets the flag, suspends in tryAwaitRelease until the pointer lifts or
                // the gesture is canceled, then clears it, so the color animates back in both
                // cases. onTap runs only for a completed tap.
                detectTapGestures(
                    onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                    },
                    onTap = {
                        currentOnClick.invoke()
                    }
                )
            }
            .background(backgroundColor, RoundedCornerShape(999.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PrexText(
            text = s,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

@Preview
@Composable
private fun LatestTradePreview() {
    LatestTrade()
}

@Preview
@Composable
private fun LatestTradeDisabledPreview() {
    LatestTrade(isEnabled = false)
}

@Composable
private fun LatestTrade(
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The background and content colors follow isEnabled alone. isLoading changes only how the
    // label and spinner are drawn.
    val backgroundColor = if (isEnabled) {
        PrexTheme.fdsColor.bgAccentSecondaryTint
    } else {
        PrexTheme.fdsColor.bgInteractionDisabled
    }
    val contentColor = if (isEnabled) {
        PrexTheme.fdsColor.contentDefaultLevel5
    } else {
        PrexTheme.fdsColor.contentInteractionDisabled
    }
    Row(
        modifier = Modifier
            .height(35.dp)
            .singleClickable(enabled = isEnabled, onClick = onClick)
            .background(backgroundColor, RoundedCornerShape(999.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.arrow_circle_up,
            tint = contentColor
        )
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // While loading, the label is drawn transparent instead of being removed. It keeps its
            // measured width, so the pill does not change size when the spinner appears.
            PrexText(
                text = "Latest trade",
                style = PrexTheme.typeScale.textRegularM.copy(fontWeight = FontWeight.SemiBold),
                color = if (isLoading) Color.Transparent else contentColor,
                modifier = Modifier.padding(start = 2.dp)
            )
            if (isLoading) {
                // The spinner is centered over the hidden label within the Box, next to the icon
                // that stays visible.
                Spinner(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center)
                    ,
                    colors = WhiteSpinnerColors
                )
            }
        }
    }
}
