/*
 * Draws a text label with icons in one of two looks chosen by UserPointLayoutStyle. UserPoint
 * gives the caller's modifier to an outer Row and hands the text to a private composable for the
 * chosen style: a filled rounded pill with a leading icon, the text and an arrow, or plain text
 * followed by a small tinted icon.
 */
package com.fenrolix.android.prex.presentations.ui.user.point

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Only the outer Row takes the caller's modifier, so size or padding passed in wraps whichever
 * inner look is drawn.
 */
@Composable
fun UserPoint(
    modifier: Modifier = Modifier,
    text: String,
    style: UserPointLayoutStyle = UserPointLayoutStyle.Filled,
    enabled: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (style) {
            UserPointLayoutStyle.Filled -> {
                UserPointWithBackground(text = text)
            }
            
            UserPointLayoutStyle.Transparent -> {
                UserPointWithoutBackground(text = text)
            }
        }
    }
}

@Composable
private fun UserPointWithBackground(
    text: String,
) {
    // The pill stays at least 72dp wide. The 999dp radius is larger than half of any likely
    // height, so the ends are fully round. Background comes before padding, so the 4dp inset sits
    // inside the coloured area.
    Row(
        modifier = Modifier
            .widthIn(min = 72.dp)
            .background(
                color = PrexTheme.fdsColor.bgAccentPrimary,
                shape = RoundedCornerShape(999.dp)
            )
            .padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // SpaceBetween keeps this icon at the start and the text group at the end when the minimum
        // width leaves spare room.
        PrexIcon(
            resId = 2131231215,
        )
        Row(
            modifier = Modifier
                .padding(start = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = text,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongS,
            )
            PrexIcon(
                resId = R.drawable.ic_right_arrow_white_12,
            )
        }
    }
}

@Composable
private fun UserPointWithoutBackground(
    text: String,
) {
    // This look has no background, minimum width or padding. A 2dp gap separates the text from an
    // icon fixed at 12dp with its own tint.
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = text,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            style = PrexTheme.typeScale.textRegularM,
        )
        PrexIcon(
            modifier = Modifier.size(12.dp),
            resId = 2131230950,
            tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}
