/*
 * Turns a symbol list item into ready-to-display strings and statuses, then draws them as one
 * selection row. The selection extension does all the formatting up front, so the composables only
 * place text, icons and badges. For a dummy item, every market value becomes "-" instead.
 * SymbolSelectionItem provides the aid through LocalSelectionsAID to everything composed inside
 * it. It then picks the placeholder or the content row from the item's showPlaceholder flag. The
 * content row puts the icon, the name and an optional leverage badge on the left, and the price
 * with its change on the right.
 */
package com.fenrolix.trade.presentation.component.selection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.core.ext.getStringWithPlusSign
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PriceChangeStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.priceChangeStatus
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.SymbolListItemVO
import java.math.RoundingMode

/**
 * Builds the row model; the chosen time frame only decides which price change field is shown.
 */
fun SymbolListItemVO.selection(
    priceChangeTimeFrame: PriceChangeTimeFrame = PriceChangeTimeFrame.None,
): SymbolSelectionItemRO {
    // The funding rate sign picks the status: positive is PLUS, negative is MINUS, exactly zero is
    // ZERO. A dummy is always ZERO, whatever its rate.
    val pnlStatus = if (isDummy) {
        PnlStatus.ZERO
    } else {
        when {
            fundingRate > PrexNumber.ZERO -> PnlStatus.PLUS
            fundingRate < PrexNumber.ZERO -> PnlStatus.MINUS
            else -> PnlStatus.ZERO
        }
    }
    // Only a positive interval adds a suffix, so 8 gives "/8h"; zero or a negative value gives an
    // empty string.
    val fundingInterval = this.fundingIntervalHour.takeIf { it > 0 }?.let { hour ->
        "/${hour}h"
    } ?: ""
    // None, and any frame other than FiveMinutes or OneHour, falls back to the 24h change.
    val priceChange = when (priceChangeTimeFrame) {
        PriceChangeTimeFrame.None -> priceChange24h
        PriceChangeTimeFrame.FiveMinutes -> priceChange5m
        PriceChangeTimeFrame.OneHour -> priceChange1h
        else -> priceChange24h
    }

    return SymbolSelectionItemRO(
        symbol = symbol,
        displayShortName = displayShortName,
        displayName = displayName,
        icon = icon,
        maxLeverage = if (maxLeverage.isZero()) {
            ""
        } else {
            "${maxLeverage}x"
        },
        price = if (!isDummy) {
            // Uses the symbol's own pricePrecision with zero padding, so each symbol keeps a fixed
            // decimal count.
            midPrice.toString(
                decimals = pricePrecision,
                padZeros = true,
                useComma = true,
            )
        } else {
            "-"
        },
        priceChange = if (!isDummy) {
            // The change is cut toward zero at two decimals rather than rounded, so 1.239 is shown
            // from 1.23.
            priceChange.getStringWithPlusSign(
                decimals = 2,
                mode = RoundingMode.DOWN,
                groupDigits = true,
                unit = PrexNumberUnit.Percent,
            )
        } else {
            "-"
        },
        priceChangeStatus = if (!isDummy) {
            // This status later sets both the colour and the arrow icon of the change in the
            // content row.
            priceChange.priceChangeStatus()
        } else {
            PriceChangeStatus.ZERO
        },
        volume = if (!isDummy) {
            // Turnover is shown abbreviated with two padded decimals.
            turnover.toString(
                decimals = 2,
                padZeros = true,
                unit = PrexNumberUnit.Abbreviation,
            )
        } else {
            "-"
        },
        fundingRatePercentText = if (!isDummy) {
            // The raw rate is multiplied by 100 before percent formatting, so 0.0001 becomes 0.01.
            // DOWN then truncates anything past four decimals.
            fundingRate.mul(100).toPercentString(
                precision = 4,
                rounding = RoundingMode.DOWN,
                showPlusSign = true,
            )
        } else {
            "-"
        },
        fundingRateStatus = pnlStatus,
        fundingInterval = fundingInterval,
        favorite = favorite,
        productType = productType,
    )
}

@Composable
fun SymbolSelectionItem(
    modifier: Modifier = Modifier,
    aid: String,
    ro: SymbolSelectionItemRO,
) {
    // Everything composed inside this block reads the given aid from LocalSelectionsAID.
    CompositionLocalProvider(
        LocalSelectionsAID provides aid
    ) {
        when {
            // A placeholder item draws only the placeholder box and ignores both the modifier and
            // all text fields.
            ro.showPlaceholder -> {
                SymbolSelectionItemForSpotDisablePlaceholder()
            }

            else -> {
                SymbolSelectionItemForSpotDisableContent(modifier, ro)
            }
        }
    }
}

@Composable
private fun SymbolSelectionItemForSpotDisableContent(
    modifier: Modifier = Modifier,
    ro: SymbolSelectionItemRO,
) {
    // The 16dp vertical padding is added after the caller's modifier, so callers control width and
    // horizontal insets.
    Row(
        modifier = modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        SymbolImage(
            model = ro.icon,
            modifier = Modifier
                .imageTaid(ro.displayShortName)
                .size(24.dp),
        )
        Spacer(
            modifier = Modifier.width(8.dp),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                modifier = Modifier.tickerTaid(ro.displayShortName),
                text = ro.displayShortName,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textStrongL,
                overflow = TextOverflow.Ellipsis
            )
            // The badge and its 3dp spacer appear only when selection produced a non-empty
            // leverage, that is, when maxLeverage was not zero.
            if (ro.maxLeverage.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.height(3.dp),
                )
                PrexTextBadge(
                    modifier = Modifier.leverageTaid(ro.displayShortName),
                    text = ro.maxLeverage,
                    textStyle = PrexTheme.typeScale.textRegularXS,
                    textColor = PrexTheme.fdsColor.contentDefaultLevel2,
                    border = BorderStroke(
                        width = 1.dp,
                        color = PrexTheme.fdsColor.borderDefaultLevel2,
                    ),
                    contentPadding = PaddingValues(
                        horizontal = 6.dp,
                        vertical = 2.dp,
                    ),
                )
            }
        }
        // This weighted spacer takes all leftover width, pushing the price column to the row's end
        // edge.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            PrexText(
                modifier = Modifier
                    .priceTaid(ro.displayShortName),
                text = ro.price,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularL,
            )
            Spacer(
                modifier = Modifier.height(2.dp),
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The colour is computed once so the arrow icon and the change text always share
                // it.
                val color = ro.priceChangeStatus.color()
                // A status without an icon draws no arrow, and only the 2dp spacer and the text
                // remain.
                ro.priceChangeStatus.icon()?.let { icon ->
                    PrexIcon(
                        modifier = Modifier.size(16.dp),
                        resId = icon,
                        tint = color,
                    )
                }
                Spacer(
                    modifier = Modifier.width(2.dp),
                )
                PrexText(
                    modifier = Modifier.fluctuationTaid(ro.displayShortName),
                    text = ro.priceChange,
                    color = color,
                    style = PrexTheme.typeScale.textRegularL
                )
            }
        }
    }
}

@Composable
private fun SymbolSelectionItemForSpotDisablePlaceholder() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The placeholder is a 44dp bar inset 16dp on each side, followed by a 30dp gap below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp)
                .prexPlaceholder(true),
        )
        Spacer(
            modifier = Modifier.height(30.dp),
        )
    }
}
