/*
 * Holds the fixed pieces of the token info sheet as composable lambdas with a LazyItemScope
 * receiver, so each can be handed over as lazy item content. Because they are stored once in an
 * object, every reference reuses the same lambda instance instead of building a new one. The
 * pieces are a small top spacer, a title, one column of term-and-explanation entries and a larger
 * bottom spacer. Nothing here fixes their order on screen; that is decided where they are placed.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Static sheet items used by the token info sheet.
object ComposableSingletonsTokenInfoSheetKt {
    /**
     * An 8dp gap kept as its own item, so the space above the title can change without touching
     * the title text.
     */
    internal val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    internal val title: @Composable LazyItemScope.() -> Unit = {
        PrexText(
            text = "Token Info",
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
    }

    /**
     * A 32dp closing gap, four times the top spacer, leaving room below the last glossary entry.
     */
    internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }

    /**
     * All entries sit in one Column, so they form a single lazy item and are laid out together
     * rather than lazily one by one. spacedBy(16.dp) puts 16dp only between neighbours, not above
     * the first entry or below the last.
     */
    internal val contentItems: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each ContentItem call takes the term first and its explanation second, and the calls
            // appear on screen top to bottom in this order.
            ContentItem("Rank", "Based on the coin\u2019s relative market cap.")
            ContentItem("Market cap", "Asset's circulating supply multiplied by its current price.")
            ContentItem(
                "Fully diluted market cap",
                "The total market cap if maximum supply are in circulation. Calculated by multiplying the asset\u2019s max supply with its current price."
            )
            ContentItem(
                "Market dominance",
                "Tracks the asset\u2019s total market cap relative to the total market cap of all assets."
            )
            ContentItem("Volume", "A measure of how much of a cryptocurrency was traded in the last 24 hours.")
            ContentItem(
                "Volume/Market cap",
                "Indicator of liquidity. The higher the ratio, the more liquid the cryptocurrency is. Cryptocurrencies with a low ratio are less liquid and most likely present less stable markets."
            )
            ContentItem("Circulating supply", "The amount of this crypto that is publicly available in the market.")
            ContentItem(
                "Maximum supply",
                "The maximum amount of this crypto that will ever exist in the lifetime of the asset."
            )
            ContentItem("Total supply", "Amount of coins that have been created minus any coins that have been burned.")
            ContentItem("All time high", "Highest price this asset has reached during its trading history.")
            ContentItem("All time low", "Lowest price this asset has reached during its trading history.")
        }
    }
}
