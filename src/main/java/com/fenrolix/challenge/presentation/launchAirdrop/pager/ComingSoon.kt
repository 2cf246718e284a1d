/*
 * Draws the placeholder page shown in the launch-airdrop pager when it has no airdrop to show. It
 * is a dark bordered EventCard whose content holds two columns: one fills the card and pins an
 * illustration to its bottom edge, and the other holds the fixed title, tagline and reward text.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.EventCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun ComingSoon(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied to the card rather than to this Box, so any size the caller
    // sets applies to the card. Chaining the empty Modifier leaves that modifier unchanged.
    Box(contentAlignment = Alignment.Center) {
        // Zero padding lets the illustration column reach the card's edges.
        EventCard(
            modifier = modifier.then(Modifier),
            values = PaddingValues(0.dp),
            backgroundColor = PrexTheme.color.black,
            borderColor = PrexTheme.color.neutral4,
        ) {
            // Clipping to 8dp rounded corners keeps the full-width image inside the card's
            // corners. Arrangement.Bottom pushes the image to the bottom edge however tall the
            // card is.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // Stretching the painter to the full width scales the illustration to the card's
                // width.
                PrexIcon(
                    painter = painterResource(R.drawable.img_png_launch_airdrop_empty),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // The 36dp padding applies on every side of the text block, which is laid out from the
            // top and centred horizontally.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(36.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This title uses a fixed colour literal, while the other two texts take white
                // from the theme.
                PrexText(
                    text = "Coming soon",
                    style = PrexTheme.typeScale.titleStrongM,
                    color = Color(0xFFCB00FF)
                )
                // There is 12dp between the title and the tagline but only 8dp before the reward
                // line.
                Spacer(Modifier.height(12.dp))
                // With maxLines set to Int.MAX_VALUE, the tagline wraps onto as many centred lines
                // as the width needs instead of being cut off.
                PrexText(
                    text = "Collect chips to win guaranteed new listing Airdrops",
                    style = PrexTheme.typeScale.textStrongL,
                    color = PrexTheme.color.white,
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE
                )
                Spacer(Modifier.height(8.dp))
                PrexText(
                    text = "Up to 1000 USDT worth",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.white,
                )
            }
        }
    }
}
