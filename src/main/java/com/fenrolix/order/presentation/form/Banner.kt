/*
 * Turns an OrderVO into banner render state and draws it on the order form. bannerRO builds a
 * BannerRO whose only entry is the listing-competition banner, and listingCompetitionBannerRO
 * fills that entry only when newListingTc matches the order's symbol. Banner then draws the entry
 * as a clickable row, or draws nothing when the entry is empty.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

fun OrderVO.bannerRO(): BannerRO {
    return BannerRO(
        listingCompetitionBannerRO = listingCompetitionBannerRO(),
    )
}

@Composable
fun Banner(
    modifier: Modifier = Modifier,
    ro: BannerRO,
    onClick: (String) -> Unit,
) {
    // Applied through then after the caller's modifier, so the caller's modifiers run before the
    // full-width background and padding.
    val bannerModifier = Modifier.fillMaxWidth()
        .background(PrexTheme.color.neutral5)
        .padding(horizontal = 16.dp)
    // When the entry is empty nothing is emitted, so the banner takes no space.
    if (ro.listingCompetitionBannerRO.isEmpty == false) {
        ListingCompetitionBanner(
            modifier = modifier.then(bannerModifier),
            ro = ro.listingCompetitionBannerRO,
            onClick = onClick,
        )
    }
}

fun OrderVO.listingCompetitionBannerRO(): ListingCompetitionBannerRO {
    // Gives the empty entry when newListingTc is null or when isMatchSymbol rejects symbol; only a
    // match gives a filled entry holding tc.url.
    return newListingTc?.let { tc ->
        return@let if (tc.isMatchSymbol(symbol)) {
            val text = "Participate in the $displayShortName launching competition"
            ListingCompetitionBannerRO(
                url = tc.url,
                text = text,
            )
        } else {
            ListingCompetitionBannerRO.empty
        }
    } ?: ListingCompetitionBannerRO.empty
}

@Composable
private fun ListingCompetitionBanner(
    modifier: Modifier = Modifier,
    ro: ListingCompetitionBannerRO,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = modifier.singleClickable {
            // The callback receives the displayed text, not the stored url.
            onClick(ro.text)
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PrexText(
            text = "🚀",
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            modifier = Modifier.weight(1f),
            text = ro.text,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral2,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexIcon(
            Modifier.size(20.dp),
            resId = R.drawable.ic_chevron_right_16,
            tint = PrexTheme.color.white,
        )
    }
}
