/*
 * Turns airdrop claim data into per-claim render objects and draws them as small rounded chips.
 * Each claim's nullable claimed flag selects one of three statuses. That status picks the
 * background, border and content brushes from a ClaimItemStyle, and it chooses whether the chip
 * shows a check, a cross or a number. ClaimList lays out the regular chips with claimStyle, while
 * SpecialClaimItem draws one chip with specialClaimStyle. All chip content is tinted through
 * drawBrush, which paints the chosen brush only onto pixels the content already drew.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimStatus.CannotCollect
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimStatus.Collected
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimStatus.NotCollectedYet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Keeps the order of claims unchanged, because each item's position later becomes the 1-based
 * number on chips that are not collected yet.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.claimsRO(): ClaimsRO {
    return ClaimsRO(
        items = claims.map {
            it.itemRO()
        }
    )
}

/**
 * Wraps the event-level fields and isSpecialClaimed in a ClaimVO, so the special chip goes through
 * the same itemRO status rules as the regular claims.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.specialClaimRO(): ClaimItemRO {
    return LaunchAirdropsVO.LaunchAirdropVO.ClaimVO(
        eventEndTime,
        eventStartTime,
        isSpecialClaimed,
        0
    ).itemRO()
}

fun LaunchAirdropsVO.LaunchAirdropVO.ClaimVO.itemRO(): ClaimItemRO {
    return ClaimItemRO(
        status = when(claimed) {
            null -> NotCollectedYet
            true -> Collected
            false -> CannotCollect
        },
        startTime = claimStartTime,
        endTime = claimEndTime
    )
}

@Composable
fun ClaimList(
    modifier: Modifier = Modifier,
    list: List<ClaimItemRO>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = 4.dp,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top,
    ) {
        // The index is passed along so that NotCollectedYet chips print i + 1; for example, the
        // third entry shows "3".
        list.forEachIndexed { i, it ->
            ClaimItem(
                modifier = Modifier.size(width = 38.dp, height = 30.dp),
                i = i,
                ro = it
            )
        }
    }
}

/**
 * The chosen brush is remembered with status as the only key, so the lookup runs again only when
 * the status changes, not when the style does.
 */
@Composable
fun ClaimItemStyle.background(status: ClaimStatus): Brush = remember(status) {
    when(status) {
        Collected -> claimedBackgroundBrush
        NotCollectedYet -> notClaimedYetBackgroundBrush
        CannotCollect -> cannotClaimBackgroundBrush
    }
}

/**
 * Uses the same status-keyed caching as background, applied to the border brush.
 */
@Composable
private fun ClaimItemStyle.border(status: ClaimStatus): Brush = remember(status) {
    when(status) {
        Collected -> claimedBorderBrush
        NotCollectedYet -> notClaimedYetBorderBrush
        CannotCollect -> cannotClaimBorderBrush
    }
}

/**
 * This brush is not a plain colour tint: drawBrush paints it over the icon or text pixels.
 */
@Composable
private fun ClaimItemStyle.iconTint(status: ClaimStatus): Brush = remember(status) {
    when(status) {
        Collected -> claimedContentBrush
        NotCollectedYet -> notClaimedYetContentBrush
        CannotCollect -> cannotClaimContentBrush
    }
}

@Composable
fun ClaimItem(
    modifier: Modifier = Modifier,
    i: Int,
    ro: ClaimItemRO,
    style: ClaimItemStyle = claimStyle()
) {
    // The background and border share the 8.dp corner shape, so the fill and the 1.dp outline line
    // up.
    Column(
        modifier = modifier
            .background(
                brush = style.background(status = ro.status),
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                brush = style.border(status = ro.status),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                top = 2.dp,
                bottom = 3.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The empty base lets each branch build its own size and tint chain.
        val iconModifier = Modifier
        val iconTint = style.iconTint(ro.status)
        when(ro.status) {
            Collected -> {
                PrexIcon(
                    modifier = iconModifier.size(8.dp).drawBrush(iconTint),
                    resId = R.drawable.ic_chip_collect_check
                )
                // Separates the small status mark above from the larger chip icon below.
                Spacer(Modifier.height(4.dp))
                PrexIcon(
                    modifier = iconModifier.drawBrush(iconTint),
                    resId = R.drawable.ic_chip_collected_1
                )
            }
            NotCollectedYet -> {
                // Shows a number instead of an icon while the claim is still open.
                PrexText(
                    modifier = iconModifier.drawBrush(brush = iconTint),
                    text = (i + 1).toString(),
                    style = PrexTheme.typeScale.titleStrongS
                )
            }
            // Uses the same chip icon as Collected, but places it under a cross instead of a
            // check, tinted with the cannot-claim brush.
            CannotCollect -> {
                PrexIcon(
                    modifier = iconModifier.size(10.dp).drawBrush(iconTint),
                    resId = R.drawable.ic_x_chip_collect_fail
                )
                Spacer(Modifier.height(4.dp))
                PrexIcon(
                    modifier = iconModifier.drawBrush(iconTint),
                    resId = R.drawable.ic_chip_collected_1
                )
            }
        }
    }
}

/**
 * Draws a single chip at the same 38 by 30 size as ClaimList entries, centred in a row, changing
 * only the style.
 */
@Composable
fun SpecialClaimItem(
    modifier: Modifier = Modifier,
    i: Int,
    ro: ClaimItemRO
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        ClaimItem(
            modifier = Modifier.size(width = 38.dp, height = 30.dp),
            i = i,
            ro = ro,
            style = specialClaimStyle()
        )
    }
}

// Paints the brush over the drawn content only, so the content takes the brush as its tint.
private fun Modifier.drawBrush(
    brush: Brush
): Modifier = this.graphicsLayer {
    // Offscreen compositing gives the content its own layer, so SrcAtop blends against that layer
    // alone; without it, the rectangle would also tint whatever lies beneath the chip.
    compositingStrategy = CompositingStrategy.Offscreen
}.drawWithCache {
    onDrawWithContent {
        drawContent()
        // SrcAtop keeps the destination alpha, so the brush shows only where the icon or text has
        // pixels, and transparent areas stay transparent.
        drawRect(brush = brush, blendMode = BlendMode.SrcAtop)
    }
}

@Composable
fun claimStyle(): ClaimItemStyle {
    // The purple gradient is used only for the border of collected chips in this style.
    val brush = Brush.linearGradient(
        colors = listOf(PrexTheme.color.productDeepPurple, PrexTheme.color.productLightPurple)
    )
    return ClaimItemStyle(
        claimedContentBrush = SolidColor(PrexTheme.color.white),
        claimedBackgroundBrush = SolidColor(PrexTheme.color.white),
        claimedBorderBrush = brush,
        notClaimedYetContentBrush = SolidColor(PrexTheme.color.neutral7),
        notClaimedYetBackgroundBrush = SolidColor(PrexTheme.color.neutral7),
        notClaimedYetBorderBrush = SolidColor(PrexTheme.color.neutral4),
        cannotClaimContentBrush = SolidColor(PrexTheme.color.neutral7),
        cannotClaimBackgroundBrush = SolidColor(PrexTheme.color.neutral7),
        cannotClaimBorderBrush = SolidColor(PrexTheme.color.neutral4)
    )
}

@Composable
fun specialClaimStyle(): ClaimItemStyle {
    val brush = Brush.linearGradient(
        colors = listOf(PrexTheme.color.productDeepPurple, PrexTheme.color.productLightPurple)
    )
    // Collected special chips reverse the regular style: the gradient fills both the background
    // and the content, and the border is white.
    return ClaimItemStyle(
        claimedContentBrush = brush,
        claimedBackgroundBrush = brush,
        claimedBorderBrush = SolidColor(PrexTheme.color.white),
        notClaimedYetContentBrush = SolidColor(Color.Transparent),
        notClaimedYetBackgroundBrush = brush,
        notClaimedYetBorderBrush = SolidColor(PrexTheme.color.neutral8),
        cannotClaimContentBrush = SolidColor(PrexTheme.color.neutral7),
        cannotClaimBackgroundBrush = SolidColor(PrexTheme.color.neutral7),
        cannotClaimBorderBrush = SolidColor(PrexTheme.color.neutral4)
    )
}
