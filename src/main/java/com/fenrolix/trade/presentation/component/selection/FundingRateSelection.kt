package com.fenrolix.trade.presentation.component.selection

// Funding-rate list rows for the High funding rates tab: the layout of VolumeSelection with the
// funding rate in place of the volume.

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PriceChangeStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun FundingRateSelectionHeader(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                "Name",
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            PrexText(
                "Funding rate",
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
        // This fixed 100.dp width matches the price column in FundingRateSelectionItemContent, so the
        // header lines up with each row. Change both widths together.
        Column(
            modifier = Modifier.width(100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            PrexText(
                "Price/24h change",
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}

@Composable
internal fun FundingRateSelectionItem(
    modifier: Modifier = Modifier,
    aid: String,
    ro: SymbolSelectionItemRO
) {
    // Exposes the selection's accessibility id to the item's children.
    CompositionLocalProvider(LocalSelectionsAID provides aid) {
        // While loading, the placeholder replaces the whole row, and the caller's modifier is not
        // passed to it.
        if (ro.showPlaceholder) {
            FundingRateSelectionItemPlaceholder()
        } else {
            FundingRateSelectionItemContent(modifier = modifier, ro = ro)
        }
    }
}

@Composable
private fun FundingRateSelectionItemContent(modifier: Modifier = Modifier, ro: SymbolSelectionItemRO) {
    Row(
        modifier = modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Test tags are keyed by displayShortName, so each row's image, ticker, leverage, price
        // and change can be found per symbol.
        SymbolImage(
            Modifier.imageTaid(ro.displayShortName).size(24.dp),
            ro.icon
        )
        // weight(1f) gives this column whatever width the rate and price columns leave, so long
        // names are cut off with an ellipsis rather than pushing the other columns.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                ro.displayShortName,
                modifier = Modifier.tickerTaid(ro.displayShortName),
                overflow = TextOverflow.Ellipsis,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textStrongL,
            )
            // An empty maxLeverage string hides the badge, so the name sits alone in its column.
            if (ro.maxLeverage.isNotEmpty())
                PrexTextBadge(
                    text = ro.maxLeverage,
                    modifier = Modifier.leverageTaid(ro.displayShortName),
                )
        }
        Column(
            horizontalAlignment = Alignment.End,
        ) {
            // The rate takes the colour of its sign, followed by the funding interval (e.g. "/8h").
            PrexText(
                ro.fundingRatePercentText + ro.fundingInterval,
                color = ro.fundingRateStatus.color(),
                style = PrexTheme.typeScale.textRegularL,
            )
        }
        // The fixed 100.dp keeps the price column aligned with the header's 100.dp column,
        // whatever the length of the price text.
        Column(
            modifier = Modifier.width(100.dp),
            horizontalAlignment = Alignment.End
        ) {
            PrexText(
                ro.price,
                modifier = Modifier.priceTaid(ro.displayShortName),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularL,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The color is computed once so the arrow tint and the change text always match.
                val textColor = ro.priceChangeStatus.color()
                // icon() can return null for some statuses. Then only the spacer and the text are
                // drawn.
                ro.priceChangeStatus.icon()?.let { icon ->
                    PrexIcon(
                        resId = icon,
                        tint = textColor,
                        modifier = Modifier.size(16.dp),
                    )
                }
                // This spacer is drawn even without an icon, so the change text always has a 2.dp
                // leading gap.
                Spacer(modifier = Modifier.width(2.dp))
                PrexText(
                    ro.priceChange,
                    color = textColor,
                    style = PrexTheme.typeScale.textRegularM,
                    modifier = Modifier.fluctuationTaid(ro.displayShortName),
                )
            }
        }
    }
}

@Composable
private fun FundingRateSelectionItemPlaceholder() {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes after fillMaxWidth and height, so the shimmer is inset 16.dp on each side
        // inside a full-width, 44.dp-tall box. With the 30.dp spacer, the placeholder is 74.dp
        // tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp)
                .prexPlaceholder(visible = true)
        )
        Spacer(modifier = Modifier.height(30.dp))
    }
}
