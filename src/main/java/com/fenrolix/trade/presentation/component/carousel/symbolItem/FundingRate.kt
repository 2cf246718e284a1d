/*
 * Renders the funding-rate variant of a symbol carousel item as two composables: a header row with
 * the symbol icon and short name, and a content column with a funding-interval label above the
 * signed, status-coloured rate. Both need a SymbolCarouselItemScope context and read only the
 * render objects passed in. Test tags on the icon, ticker and rate are keyed by displayShortName.
 */
package com.fenrolix.trade.presentation.component.carousel.symbolItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.sign
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.component.carousel.fundingRateTaid
import com.fenrolix.trade.presentation.component.carousel.imageTaid
import com.fenrolix.trade.presentation.component.carousel.tickerTaid

/**
 * The caller's modifier goes on the outer Row. The icon is fixed at 32 dp with an 8 dp gap before
 * the ticker, which is cut to one line with an ellipsis.
 */
context(scope: SymbolCarouselItemScope)
@Composable
fun FundingRateHeader(
    modifier: Modifier = Modifier,
    ro: SymbolInfoRO
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        SymbolImage(
            model = ro.icon,
            modifier = Modifier.imageTaid(
                displayShortName = ro.displayShortName).size(32.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            text = ro.displayShortName,
            modifier = Modifier.tickerTaid(ro.displayShortName),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongXS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The modifier is applied to the inner value Row, not the Column, so the caller's sizing or
 * padding does not reach the interval label.
 */
context(scope: SymbolCarouselItemScope)
@Composable
fun FundingRateContent(
    modifier: Modifier = Modifier,
    ro: SymbolCarouselItemRO
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The label is built by string interpolation, so a fundingInterval that prints as "8h"
        // gives "Funding/8h".
        PrexText(
            text = "Funding/${ro.fundingInterval}",
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularS
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier
        ) {
            // The sign is a separate text drawn only for a non-ZERO status, so a zero rate shows
            // the percent text alone. Both texts take the status colour.
            if (ro.fundingRateStatus != PnlStatus.ZERO) {
                PrexText(
                        text = ro.fundingRateStatus.sign(),
                        color = ro.fundingRateStatus.color(),
                        style = PrexTheme.typeScale.titleStrongS,
                )
            }
            PrexText(
                text = ro.fundingRatePercentText,
                modifier = Modifier.fundingRateTaid(ro.displayShortName),
                color = ro.fundingRateStatus.color(),
                style = PrexTheme.typeScale.titleStrongS
            )
        }
    }
}
