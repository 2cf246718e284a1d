/*
 * Draws a rounded promotional banner with a two-line Launchpool announcement on the left and a
 * small close icon on the right. The only interaction is the icon, which forwards taps to onClick
 * through singleClickable.
 */
package com.fenrolix.android.prex.presentations.ui.earn.flipsterSpark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * The onClick default does nothing, so callers may omit it; it is attached only to the close icon,
 * not to the whole row.
 */
@Composable
internal fun SparkLaunchPoolBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Padding is uneven because the icon adds its own 10dp. The glyph sits 4+10=14dp from the top
    // and right edges, while the text starts 16dp from the left.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                start = 16.dp,
                top = 4.dp,
                end = 4.dp,
                bottom = 12.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The extra 8dp lowers the headline to 4+8=12dp from the banner's top edge.
        Column(
            modifier = Modifier
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = "NEW in Launchpool",
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentAccentPromotion,
            )

            Spacer(modifier = Modifier.height(2.dp))

            PrexText(
                text = "Now use your Sparks to redeem a share",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        }

        // Takes all remaining row width, which pushes the icon to the end edge.
        Spacer(modifier = Modifier.weight(1f))

        // Padding comes before size and the click handler, so the icon occupies 36dp in total but
        // only its inner 16dp square responds to taps.
        PrexIcon(
            modifier = Modifier
                .padding(10.dp)
                .size(16.dp)
                .singleClickable(onClick),
            resId = R.drawable.ic_close_small,
            tint = PrexTheme.fdsColor.contentDefaultLevel3,
        )
    }
}
