/*
 * Draws a speech-bubble tooltip showing a fixed join-reward message, with a rounded text box
 * stacked in a Column above a small pointer centred beneath it. The bubble and pointer share one
 * background colour, so they read as a single shape. The caller's modifier is applied only to the
 * outer Column, so it positions and sizes the whole tooltip.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.AbsoluteCutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The tooltip takes no text or colour parameters, so changing the message or colours means editing
 * this function.
 */
@Composable
internal fun JoinCampaignTooltip(
    modifier: Modifier = Modifier,
) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // The Column adds no spacing, so the pointer sits directly against the bottom edge of this
        // 8dp-rounded bubble.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel4,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            PrexText(
                text = "Join to collect 3/10 USDT",
                modifier = Modifier,
                color = PrexTheme.fdsColor.contentDefaultLevel0,
                style = PrexTheme.typeScale.textRegularM
            )
        }
        // Tooltip arrow: two cut squares forming a downward-pointing triangle
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Cutting the full 8dp corner of an 8dp square leaves a diagonal triangle. With the
            // next box's mirrored cut, the two make a 16dp pointer whose tip is at its centre.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel4,
                        shape = AbsoluteCutCornerShape(
                            bottomLeft = 8.dp
                        )
                    )
            )
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel4,
                        shape = AbsoluteCutCornerShape(bottomRight = 8.dp)
                    )
            )
        }
    }
}

@Composable
@Preview
fun JoinCampaignTooltipPreview() {
    // The neutral surface gives the tooltip a contrasting backdrop in the preview.
    Surface(color = PrexTheme.color.neutral6) {
        JoinCampaignTooltip()
    }
}
