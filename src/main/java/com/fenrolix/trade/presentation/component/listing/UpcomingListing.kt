/*
 * Draws an upcoming-listing banner row with a symbol icon, the short name beside a live countdown,
 * and a gradient button. ListingBanner holds a string state that Contents overwrites from inside
 * the countdown timer's content, so the button hands the caller the text last shown.
 * bannerTextFormat picks either a day count or an HH:MM:SS clock for a running timer. ro turns a
 * nullable UpcomingListingVO into the ListingBannerRO that ListingBanner renders, and falls back
 * to an empty one.
 */
package com.fenrolix.trade.presentation.component.listing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.symbol.UpcomingListingVO
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexCountdownTimerScope
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.ProgressBarColors
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun ListingBanner(
    modifier: Modifier = Modifier,
    ro: ListingBannerRO,
    onClick: (String) -> Unit,
) {
    // Latest countdown text, handed to onClick when the button is pressed
    val bannerTextRemember = remember { mutableStateOf("") }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SymbolImage(
            modifier = Modifier.size(24.dp),
            model = ro.icon,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // Weight 1f gives Contents the width left over after the fixed 24dp icon, both spacers and
        // the button. A long name therefore shrinks Contents and does not push the button out of
        // the row.
        Contents(
            modifier = Modifier.weight(1f),
            displayShortName = ro.displayShortName,
            bannerText = bannerTextRemember,
            remainingTime = ro.remainingTime
        )
        Spacer(modifier = Modifier.width(8.dp))
        Button(
            onClick = { onClick(bannerTextRemember.value) }
        )
    }
}

@Composable private fun Contents(
    modifier: Modifier = Modifier,
    displayShortName: String,
    bannerText: MutableState<String>,
    remainingTime: Duration,

) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
    ) {
        // weight(1f, false) lets the name take spare width and ellipsize on one line without being
        // forced to fill the row. The FlowRow can move the countdown Row onto a second line,
        // spaced 2dp below.
        PrexText(
            text = displayShortName,
            modifier = Modifier.weight(1f, false),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textStrongS,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // This 1dp by 16dp box is a vertical divider between the name and the countdown.
            Box(
                modifier = Modifier
                    .background(PrexTheme.fdsColor.borderDefaultLevel3)
                    .height(16.dp)
                    .width(1.dp)
            )
            // The trailing lambda runs with a PrexCountdownTimerScope receiver, which supplies the
            // isFinished flag and the days, hours, minutes and seconds read below. The timer
            // counts down from the listing's remainingTime in one-second ticks.
            PrexCountdownTimer(
                totalDuration = remainingTime,
                tick = 1.toDuration(DurationUnit.SECONDS),
            ) {
                // The shared state is written here, before either text is emitted, so the value
                // passed to onClick matches what this pass displays. Both branches then read it
                // back rather than recomputing it.
                bannerText.value = if (isFinished) "Listing soon" else bannerTextFormat()
                if (isFinished) {
                    // The finished state uses a fixed purple colour and the strong style. In both
                    // branches the 96dp minimum width helps keep the text's width from jumping as
                    // the digits change.
                    PrexText(
                        text = bannerText.value,
                        modifier = Modifier.widthIn(min = 96.dp),
                        color = Color(0xFFCB00FF),
                        style = PrexTheme.typeScale.textStrongS,
                    )
                } else {
                    PrexText(
                        text = bannerText.value,
                        modifier = Modifier.widthIn(min = 96.dp),
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                }
            }

        }
    }
}

/**
 * Worked examples: with days = 2 this returns "D-2 until listing". With days = 0, hours = 3,
 * minutes = 5 and seconds = 9 it returns "listing in 03:05:09". The %02d fields pad each value to
 * two digits, and String.format uses the default locale.
 */
private fun PrexCountdownTimerScope.bannerTextFormat(): String {
    if (days >= 1) {
        return "D-${days}" + " until listing"
    } else {
        val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        return "listing in $time"
    }
}

@Composable
private fun Button(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The background is applied before the padding, so the pill-shaped gradient
    // (RoundedCornerShape(50)) covers the 12dp/4dp padding too. heightIn caps the pill at 24dp.
    Row(
        modifier = modifier
            .background(ProgressBarColors.PurpleGradient, shape = RoundedCornerShape(50))
            .heightIn(max = 24.dp)
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .singleClickable(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = "Upcoming listings",
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.textStrongS
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The left-arrow drawable is rotated 180 degrees so it points right, after the label.
        PrexIcon(
            modifier = Modifier.rotate(180f).size(12.dp),
            resId = com.android.fenrolix.core.presentation.R.drawable.ic_arrow_left,
            tint = PrexTheme.color.white,
        )
    }
}

/**
 * This is an extension on a nullable receiver, so callers can pass a missing VO directly. Null
 * yields ListingBannerRO.empty. A non-null VO has its five fields passed one-to-one into a new
 * ListingBannerRO.
 */
fun UpcomingListingVO?.ro(): ListingBannerRO {
    if (this != null) {
        return ListingBannerRO(
            symbol = symbol,
            icon = icon,
            displayName = displayName,
            displayShortName = displayShortName,
            remainingTime = remainingTime
        )
    }
    return ListingBannerRO.empty
}
