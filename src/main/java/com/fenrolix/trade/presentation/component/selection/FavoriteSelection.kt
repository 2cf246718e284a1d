/*
 * Renders one row of a favorites selection list, a shimmer placeholder standing in for that row,
 * and the empty state shown when there are no favorites. FavoriteSelectionItem is the entry point:
 * it provides the aid through LocalSelectionsAID and then draws either the placeholder or the full
 * row, depending on the row object. The full row puts a favorite toggle on the left, a ticker with
 * an optional leverage badge above the display name in the middle, and the price above a colored
 * price change on the right. The empty state picks its illustration from the product type.
 */
package com.fenrolix.trade.presentation.component.selection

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.ProductType
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * The aid is provided as a composition local to whichever branch is drawn, so the placeholder gets
 * it too. The caller's modifier reaches only the content branch, so the placeholder ignores sizing
 * or padding passed in.
 */
@Composable
internal fun FavoriteSelectionItem(
    modifier: Modifier = Modifier,
    aid: String,
    ro: SymbolSelectionItemRO,
    onFavoriteClick: () -> Unit,
) {
    // Reading through this delegate gives the onFavoriteClick from the most recent call, and that
    // current callback is what gets passed down to the content.
    val clickFavorite by rememberUpdatedState(onFavoriteClick)
    CompositionLocalProvider(LocalSelectionsAID provides aid) {
        if (ro.showPlaceholder) {
            FavoriteSelectionItemPlaceholder()
        } else {
            FavoriteSelectionItemContent(
                modifier = modifier,
                ro = ro,
                onFavoriteClick = clickFavorite
            )
        }
    }
}

@Composable
private fun FavoriteSelectionItemContent(
    modifier: Modifier = Modifier,
    ro: SymbolSelectionItemRO,
    onFavoriteClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The click handler comes before the padding in the chain, so the tappable area includes
        // the 8dp padding on top, end and bottom. The start edge stays flush with the row.
        PrexIcon(
            modifier = Modifier
                .favoriteTaid(ro.favorite, ro.displayShortName)
                .singleClickable(onFavoriteClick)
                .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
            resId = favoriteIcon(ro.favorite),
        )

        Spacer(modifier = Modifier.width(12.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                verticalAlignment = Alignment.Top,
            ) {
                PrexText(
                    modifier = Modifier
                        .tickerTaid(ro.displayShortName),
                    text = ro.displayShortName,
                    color = PrexTheme.color.neutral1,
                    overflow = TextOverflow.Ellipsis,
                    style = PrexTheme.typeScale.textStrongL,
                )
                // This 4dp gap is added whether or not the leverage badge below is shown.
                Spacer(modifier = Modifier.width(4.dp))
                // An empty maxLeverage string means no badge; any other value is shown verbatim as
                // the badge text.
                if (ro.maxLeverage.isNotEmpty()) {
                    PrexTextBadge(
                        modifier = Modifier
                            .leverageTaid(ro.displayShortName),
                        text = ro.maxLeverage,
                    )
                }
            }

            PrexText(
                modifier = Modifier
                    .nameTaid(ro.displayShortName),
                text = ro.displayName,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
        // A weighted spacer takes up all the width left over in the Row, which pushes the price
        // column against the end edge.
        Spacer(modifier = Modifier.weight(1f))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            PrexText(
                modifier = Modifier
                    .priceTaid(ro.displayShortName),
                text = ro.price,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularL
            )
            Spacer(Modifier.height(2.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The color is computed once and used for both the status icon and the change
                // text, so the two always match.
                val priceColor = ro.priceChangeStatus.color()
                // When icon() returns null, no arrow is drawn; the 2dp spacer and the change text
                // still appear.
                ro.priceChangeStatus.icon()?.let {
                    PrexIcon(
                        resId = it,
                        tint = priceColor,
                        modifier = Modifier.size(16.dp)
                    )
                }
                Spacer(Modifier.width(2.dp))
                PrexText(
                    modifier = Modifier
                        .fluctuationTaid(ro.displayShortName),
                    text = ro.priceChange,
                    color = priceColor,
                    style = PrexTheme.typeScale.textRegularL
                )
            }
        }
    }
}

/**
 * Maps the favorite flag to the filled or outlined drawable id. The id is passed as resId to the
 * toggle icon.
 */
@Composable
private fun favoriteIcon(
    favorite: Boolean
) = if (favorite) {
    com.android.fenrolix.core.presentation.R.drawable.ic_favorite_on
} else {
    com.android.fenrolix.core.presentation.R.drawable.ic_favorite_off
}

@Composable
internal fun FavoriteSelectionsEmpty(
    modifier: Modifier = Modifier,
    type: ProductType,
) {
    // Keyed on type, so the choice is made again only when the product type changes. Only
    // PRODUCT_TYPE_SPOT gets the spot image; every other value, including any added later to
    // ProductType, falls back to the perp image.
    val image = remember(type) {
        when (type) {
            ProductType.PRODUCT_TYPE_SPOT -> com.fenrolix.android.prex.R.drawable.img_spot_favorite_empty
            else -> com.fenrolix.android.prex.R.drawable.img_perp_favorite_empty
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PrexIcon(
                resId = com.fenrolix.android.prex.R.drawable.ic_favorite_empty_icon,
                modifier = Modifier.size(40.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            PrexText(
                modifier = Modifier
                    .favoriteTitleTaid(),
                text = "No favorites yet",
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            PrexText(
                modifier = Modifier
                    .favoriteDescriptionTaid(),
                text = "Your favorites can be added here\nfrom the order form",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE,
            )
            Spacer(modifier = Modifier.height(24.dp))
            PrexIcon(
                modifier = Modifier
                    .favoriteImageTaid(),
                painter = painterResource(id = image),
            )
        }
    }
}

/**
 * Stands in for a loading row: a 44dp bar followed by a 30dp gap, 74dp tall in total, with no
 * favorite toggle or click handling.
 */
@Composable
private fun FavoriteSelectionItemPlaceholder() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding is applied before prexPlaceholder, so the placeholder effect is drawn inside a
        // 16dp inset on each side rather than edge to edge.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp)
                    .prexPlaceholder(true)
        )
        Spacer(modifier = Modifier.height(30.dp))
    }

}
