/*
 * Draws a full-width VIP league banner: a tinted VIP icon, a two-line message and an info icon in
 * one row, over a vertical gradient that fades from a faint VIP accent into the default
 * background. Callers pass only a modifier for outer placement, while colors and type come from
 * the theme.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun VipLeagueBanner(
    modifier: Modifier = Modifier,
) {
    // The gradient background is applied before padding, so it fills the padded area too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        PrexTheme.fdsColor.contentAccentVIP.copy(alpha = 0.1f),
                        PrexTheme.fdsColor.bgDefaultLevel0,
                    ),
                ),
            )
            .padding(start = 20.dp, top = 12.dp, end = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 26 by 40 slot keeps the icon column a set size whatever the text does; the
        // icon's own align(Center) overrides the box's TopStart alignment.
        Box(
            modifier = Modifier
                .width(26.dp)
                .height(40.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            PrexIcon(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.Center),
                resId = R.drawable.ic_vip_h,
                tint = PrexTheme.fdsColor.contentAccentVIP,
            )
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text all width left after the icons and spacers, which keeps the
        // info icon pinned to the end. maxLines of 2 matches the two lines split by the newline.
        PrexText(
            text = "League for VIP.\nTop 10 earn exclusive rewards every week!",
            modifier = Modifier.weight(1f),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = 2,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(Modifier.width(12.dp))
        // This icon has no click handling in this composable.
        PrexIcon(
            modifier = Modifier.size(18.dp),
            resId = R.drawable.ic_info1,
            tint = PrexTheme.fdsColor.contentDefaultLevel1,
        )
    }
}

@Preview
@Composable
fun VipLeagueBannerPreview() {
    VipLeagueBanner()
}
