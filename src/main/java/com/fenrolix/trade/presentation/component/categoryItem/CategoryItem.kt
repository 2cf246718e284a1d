/*
 * Turns a sorted-symbols category into display strings and lays them out as one row, with the name
 * on the left and the market cap stacked above the average price change on the right. ro() builds
 * the CategoryRO that CategoryItem only reads. Each text is tagged by display name under
 * LocalCategoryAID.
 */
package com.fenrolix.trade.presentation.component.categoryItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.priceChangeStatus
import com.fenrolix.core.ext.PriceChangeStatus
import com.fenrolix.core.theme.PrexTheme

/**
 * Only isDummy == false gives formatted values; any other value, true included, gives "-" texts
 * and ZERO status, while the name is always kept.
 */
fun SortedSymbolsCategoryVO.ro(): CategoryRO {
    return CategoryRO(
        displayName = this.name,
        marketCap   = if (this.isDummy == false) this.marketCap.toUsdtAmountString(suffix = PrexNumberUnit.Abbreviation) else "-",
        avgPriceChange = if (this.isDummy == false) avgPriceChangePct24h.toPercentString() else "-",
        avgPriceChangeStatus = if (this.isDummy == false) avgPriceChangePct24h.priceChangeStatus() else PriceChangeStatus.ZERO,
    )
}

/**
 * Draws only the given CategoryRO and keeps no state; the caller's modifier comes before the 16dp
 * vertical padding.
 */
@Composable
fun CategoryItem(modifier: Modifier = Modifier, ro: CategoryRO) {
    Row(
        modifier = modifier
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = ro.displayName,
            modifier = Modifier.categoryTaid(ro.displayName),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textStrongL
        )
        // The weighted spacer takes all leftover width, so the column sits at the row's end
        // however long the name is.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // The market-cap text is tagged through priceTaid and keyed by display name, like the
            // other two texts.
            PrexText(
                text = ro.marketCap,
                modifier = Modifier.priceTaid(ro.displayName),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularL,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When icon() returns null no icon is drawn, yet the 2dp spacer still sits before
                // the change text.
                ro.avgPriceChangeStatus.icon()?.let { id ->
                    PrexIcon(
                        modifier = Modifier.size(16.dp),
                        resId = id,
                        tint = ro.avgPriceChangeStatus.color(),
                    )
                }
                Spacer(Modifier.width(2.dp))
                // The text uses the same status colour as the icon, so both change together.
                PrexText(
                    text = ro.avgPriceChange,
                    modifier = Modifier.fluctuationTaid(ro.displayName),
                    color = ro.avgPriceChangeStatus.color(),
                    style = PrexTheme.typeScale.textRegularL,
                )
            }
        }
    }
}
