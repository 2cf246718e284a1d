/*
 * Builds and draws the header row shown above a list of pending order cards. An extension turns a
 * PendingOrderListVO into a PendingOrderCardListHeaderRO, and PendingOrderCardListHeader draws
 * that RO as one row: a clickable symbol section on the left and the current price on the right.
 * The index passed in is used only to build the Accessibility ids given to the ticker and price
 * texts through taid. A preview draws the header with sample values.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderListVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.Accessibility
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The first argument is the negation of configVO.isFromOrder. The mid price is formatted to the
 * instrument's pricePrecision with useComma on and padZeros off, giving a string such as the
 * preview's "100,000.0".
 */
internal fun PendingOrderListVO.pendingOrderCardListHeaderRO(): PendingOrderCardListHeaderRO =
    PendingOrderCardListHeaderRO(
        !configVO.isFromOrder,
        instrumentVO.icon,
        instrumentVO.displayShortName,
        midPrice = pSwapVO.midPrice.toString(
            instrumentVO.pricePrecision,
            useComma = true,
            padZeros = false,
        ),
    )

@Composable
internal fun PendingOrderCardListHeader(
    modifier: Modifier = Modifier,
    index: Int,
    ro: PendingOrderCardListHeaderRO,
    onClick: () -> Unit,
) {
    // When visible is false, nothing is composed, so the header takes no space in the list.
    if (ro.visible) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this section all the width the price leaves over. Only this section
            // receives onClick through singleClickable; tapping the price does nothing.
            SymbolInfo(
                modifier = Modifier
                    .weight(1f)
                    .singleClickable(onClick),
                index = index,
                icon = ro.icon,
                displayShortName = ro.displayShortName
            )
            // wrapContentWidth keeps the price at its natural width, so a long symbol name never
            // squeezes it.
            Price(
                Modifier.wrapContentWidth(),
                index = index,
                midPrice = ro.midPrice
            )
        }
    }
}

@Composable
private fun SymbolInfo(
    modifier: Modifier = Modifier,
    index: Int,
    icon: String,
    displayShortName: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SymbolImage(
            Modifier.size(24.dp),
            icon
        )
        Spacer(Modifier.size(8.dp))
        // weight(1f, fill = false) lets a long name shrink and end in an ellipsis, which keeps the
        // dropdown icon on screen. A short name keeps its natural width instead of stretching.
        PrexText(
            text = displayShortName,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongL,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f, fill = false)
                .taid(Accessibility.pendingTickerNo1(index, displayShortName)),
        )
        Spacer(Modifier.size(4.dp))
        PrexIcon(
            modifier = Modifier.size(16.dp),
            resId = R.drawable.fds_oneshoticons_dropdown,
            tint = PrexTheme.fdsColor.contentDefaultLevel2
        )
    }
}

@Composable
private fun Price(
    modifier: Modifier = Modifier,
    index: Int,
    midPrice: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and the value sit 2dp apart; the label uses a lighter colour level than the
        // value.
        PrexText(
            text = stringResource(R.string.Assets_r250401_Current_price_colon),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM,
        )
        PrexText(
            text = midPrice,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
            modifier = Modifier
                .taid(Accessibility.pendingCurrentPriceValue(index))
        )
    }
}

/**
 * The dark background matches the theme colours so the text stays readable in the preview.
 */
@Preview(backgroundColor = 0xff05060f, showBackground = true)
@Composable
private fun Preview() {
    PrexTheme {
        PendingOrderCardListHeader(
            index = 0,
            ro = PendingOrderCardListHeaderRO(true, "", "BTCUSDT", "100,000.0"),
            onClick = {},
        )
    }
}
