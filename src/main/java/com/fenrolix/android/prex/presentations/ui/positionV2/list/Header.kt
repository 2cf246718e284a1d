/*
 * Turns a PositionListVO into a header render object and draws it as a row showing the instrument
 * icon, short name and mid price. The mapper formats the price from the swap data using the
 * instrument's price precision. It also hides the header when the list was opened from an order.
 * PositionCardListHeader takes that object, the list index and a user-action source. A click on
 * the symbol area goes to the action bound to that index, and the price side only displays. Both
 * sides tag their values with accessibility ids built from the index.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.positionItem.PositionListVO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionUserAction
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

fun PositionListVO.positionCardListHeaderRO(): PositionCardListHeaderRO {
    // The decimals come from the instrument's pricePrecision, so each instrument shows its own
    // number of digits. With padZeros false, trailing zeros are not forced up to that count.
    val midPrice = this@positionCardListHeaderRO.pSwapVO.midPrice.toString(
        decimals = this@positionCardListHeaderRO.instrumentVO.pricePrecision,
        useComma = true,
        padZeros = false)
    return PositionCardListHeaderRO(visible = !this@positionCardListHeaderRO.configVO.isFromOrder,
        icon = this@positionCardListHeaderRO.instrumentVO.icon,
        displayShortName = this@positionCardListHeaderRO.instrumentVO.displayShortName,
        midPrice = midPrice)
}


@Composable
fun PositionCardListHeader(
    modifier: Modifier = Modifier,
    index: Int,
    header: PositionCardListHeaderRO,
    action: PositionCardCollectionUserAction,
) {
    // The action for this index is looked up before the visibility check, so the lookup runs even
    // when the header draws nothing.
    val li = action.listUserAction(index)
    if (header.visible) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SymbolInfo has weight 1f and Price only wraps its content, so a long name gives up
            // space and the price keeps its full width.
            SymbolInfo(
                modifier = Modifier
                    .weight(weight = 1f)
                    .singleClickable(onClick = remember(li) {
                        { li.onClickSymbol() }
                    }),
                index = index,
                icon = header.icon,
                displayShortName = header.displayShortName,
            )
            Price(
                modifier = Modifier.wrapContentWidth(),
                index = index,
                midPrice = header.midPrice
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
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SymbolImage(
            modifier = Modifier
                .size(48.dp / 2),
            model = icon,
        )
        Spacer(modifier = Modifier.size(size = 8.dp))
        PrexText(
            modifier = Modifier
                .weight(weight = 1f, fill = false)
                .taid(id = Accessibility.openTickerNo1(index = index, ticker = displayShortName)),
            text = displayShortName,
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            overflow = TextOverflow.Ellipsis,

            )
        Spacer(modifier = Modifier.size(size = 4.dp))
        PrexIcon(
            modifier = Modifier
                .size(size = 16.dp),
            resId = R.drawable.ic_link_external,
            tint = PrexTheme.fdsColor.contentDefaultLevel2,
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
        horizontalArrangement = Arrangement.spacedBy(space = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label carries no id. Only the value text below gets the index-based accessibility
        // id.
        PrexText(
            text = stringResource(id = R.string.Assets_r250401_Current_price_colon),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
        PrexText(
            modifier = Modifier.taid(id = Accessibility.openCurrentPriceValue(index = index)),
            text = midPrice,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }

}

@Preview
@Composable
private fun Preview() {
    // The preview wraps nothing but the theme, so it shows no header content.
    PrexTheme {
    }
}
