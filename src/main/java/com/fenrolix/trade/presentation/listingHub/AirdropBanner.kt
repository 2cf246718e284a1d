/*
 * Maps a listing hub page's launch airdrops to a small render object and draws it as a banner. The
 * extension builds the icon list and a visibility flag. The composable stacks three things in one
 * padded Box: an overlapping icon row, a wrapping message whose start padding clears the icons,
 * and a chevron at the right edge. AirdropBanner itself never reads the visible flag.
 */
package com.fenrolix.trade.presentation.listingHub

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.ListingHubPageVO

/**
 * Icons keep the list's order and may hold nulls; an empty list gives the same values as
 * AirdropBannerRO.empty.
 */
internal fun ListingHubPageVO.airdropBannerRO(): AirdropBannerRO = AirdropBannerRO(
    icons = launchAirdropsVO.map { it.icon },
    visible = launchAirdropsVO.isNotEmpty(),
)

@Composable
internal fun AirdropBanner(
    modifier: Modifier = Modifier,
    ro: AirdropBannerRO,
) {
    Box(
        modifier = modifier
            // Let the banner measure 32dp wider than the incoming max width
            .layout { measurable, constraints ->
                val placeable = measurable.measure(
                    constraints.copy(
                        maxWidth = constraints.maxWidth + 32.dp.roundToPx()
                    )
                )
                // Reports the enlarged measured size as its own and places the content at its
                // origin without shifting it.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .background(PrexTheme.color.neutral7)
            .padding(
                horizontal = 16.dp,
                vertical = 6.dp,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        LazyRow {
            // Each later icon is pulled 12dp further left and gets a lower zIndex, so neighbours
            // overlap by 12dp and the first icon draws on top.
            itemsIndexed(ro.icons) { idx, e ->
                SymbolImage(
                    modifier = Modifier
                        .size(28.dp)
                        .zIndex(-(idx + 1f))
                        .offset(x = -(12.dp * idx))
                        .border(1.dp, PrexTheme.color.white.copy(alpha = 0.4f), CircleShape),
                    model = e
                )
            }
        }

        // Start padding of the text so it begins after the overlapping icons
        val maskOffset = remember(ro.icons.size) {
            // This is the width of the overlapped stack plus an 8dp gap; for three icons, 84 - 24
            // + 8 = 68dp. Offsets do not change the LazyRow's measured width, so this value, not
            // the row, decides where the text starts.
            28.dp * ro.icons.size - 12.dp * (ro.icons.size - 1) + 8.dp
        }
        val boldText = buildAnnotatedString {
            append("Participate in the Launch Airdrop! ")
            // Only the trailing string takes the titleStrongS size, family and weight; the rest
            // keeps the textRegularM style passed below.
            withStyle(
                SpanStyle(
                    fontSize = PrexTheme.typeScale.titleStrongS.fontSize,
                    fontFamily = PrexTheme.typeScale.titleStrongS.fontFamily,
                    fontWeight = PrexTheme.typeScale.titleStrongS.fontWeight,
                )
            ) {
                append("\uD83D\uDCB0")
            }
        }
        PrexText(
            string = boldText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = maskOffset),
            color = PrexTheme.color.white,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )

        // Sits at the Box's vertical centre on the right and is drawn over the full-width text.
        PrexIcon(
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterEnd),
            resId = R.drawable.ic_chevron_right_16,
            tint = PrexTheme.color.white
        )
    }
}
