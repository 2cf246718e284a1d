/*
 * Turns a position's entry, mark and liquidation prices into display strings and draws them in one
 * of two layouts. positionCardPriceRowRO formats the numbers from a PositionItemVO into a
 * PositionCardPriceRowRO. Either the price builder (three lazy items inside a
 * PositionCardActionRowScope) or the PositionCardPriceRow composable (one row of three equal
 * columns) then renders that object. Both layouts tag each value with an accessibility id built
 * from LocalPositionCardItemIndex, so they depend on whatever index the enclosing composition
 * provides. Two previews render the layouts with mock data.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import java.math.RoundingMode

/**
 * All three prices use instrumentVO.pricePrecision decimals, zero padding and comma grouping. Only
 * the entry price passes RoundingMode.DOWN; the mark and liquidation prices pass no rounding mode
 * and get toString's default. Entry and mark prices go through replaceNegativeToHyphen, while the
 * liquidation price goes through replaceZeroToHyphen, so each field has its own placeholder rule.
 */
fun PositionItemVO.positionCardPriceRowRO(): PositionCardPriceRowRO {
    return PositionCardPriceRowRO(
        entryPrice = positionVO.avgEntryPrice.toString(
            decimals = instrumentVO.pricePrecision,
            roundingMode = RoundingMode.DOWN,
            padZeros = true,
            useComma = true,
            formatter = replaceNegativeToHyphen,
        ),
        markPrice = pSwapVO.markPrice.toString(
            decimals = instrumentVO.pricePrecision,
            padZeros = true,
            useComma = true,
            formatter = replaceNegativeToHyphen,
        ),
        liquidationPrice = positionVO.liquidationPrice.toString(
            decimals = instrumentVO.pricePrecision,
            padZeros = true,
            useComma = true,
            formatter = replaceZeroToHyphen,
        ),
    )
}

/**
 * Adds three separate lazy items, one per price. Each item reads LocalPositionCardItemIndex inside
 * its own lambda, so the index comes from the composition of that item.
 */
internal fun PositionCardActionRowScope.price(ro: PositionCardPriceRowRO) {
    // The titles here are literal strings, whereas PositionCardPriceRow takes its titles from
    // string resources. Changing a label therefore has to be done in both places.
    item {
        val index = LocalPositionCardItemIndex.current
        PositionCardPriceBox(
            valueModifier = Modifier.taid(Accessibility.openEntryPriceValue(index = index)),
            title = "Entry price",
            value = ro.entryPrice,
        )
    }

    item {
        val index = LocalPositionCardItemIndex.current
        PositionCardPriceBox(
            valueModifier = Modifier.taid(Accessibility.openMarkPriceValue(index = index)),
            title = "Mark price",
            value = ro.markPrice,
        )
    }
    item {
        val index = LocalPositionCardItemIndex.current
        PositionCardPriceBox(
            valueModifier = Modifier.taid(Accessibility.openLiqPriceValue(index = index)),
            title = "Liq. price",
            value = ro.liquidationPrice,
        )
    }
}

/**
 * The item index is read once and shared by all three columns, instead of once per item as in the
 * lazy builder.
 */
@Composable
fun PositionCardPriceRow(
    modifier: Modifier = Modifier,
    ro: PositionCardPriceRowRO,
) {
    val index = LocalPositionCardItemIndex.current

    // Each child takes weight(1f), so the width left after the two 8dp gaps is split evenly. For
    // example, a 300dp row gives (300 - 16) / 3 ≈ 94.7dp per column.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        PositionCardPriceRowItem(
            modifier = Modifier.weight(1f),
            valueModifier = Modifier.taid(Accessibility.openEntryPriceValue(index = index)),
            title = stringResource(R.string.Assets_r250401_Entry_price),
            value = ro.entryPrice,
        )

        PositionCardPriceRowItem(
            modifier = Modifier.weight(1f),
            valueModifier = Modifier.taid(Accessibility.openMarkPriceValue(index = index)),
            title = stringResource(R.string.Assets_r250401_Mark_price),
            value = ro.markPrice,
        )

        PositionCardPriceRowItem(
            modifier = Modifier.weight(1f),
            valueModifier = Modifier.taid(Accessibility.openLiqPriceValue(index = index)),
            title = stringResource(R.string.Assets_r250401_Liq_price),
            value = ro.liquidationPrice,
        )
    }
}

/**
 * Box used by the lazy builder. The 96dp minimum width keeps short values from collapsing the box.
 * fillMaxHeight lets the box fill whatever height its container gives it.
 */
@Composable
private fun PositionCardPriceBox(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    // The background is applied before the padding, so the rounded fill also covers the padded
    // area. SpaceBetween pins the title to the top and the value to the bottom when the box is
    // taller than its content.
    Column(
        modifier = modifier
            .widthIn(min = 96.dp)
            .fillMaxHeight()
            .background(color = PrexTheme.fdsColor.bgDefaultLevel2, shape = RoundedCornerShape(5.dp))
            .padding(horizontal = 12.dp)
            .padding(top = 8.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            modifier = titleModifier.fillMaxWidth(),
            text = title,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
        )
        // Unlike the row item, this value sets no maxLines or overflow, so a long price can wrap
        // onto more lines.
        PrexText(
            modifier = valueModifier.fillMaxWidth(),
            text = value,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }
}

/**
 * Column used by PositionCardPriceRow. It stacks the title over the value from the top and uses
 * the stronger, smaller title style.
 */
@Composable
private fun PositionCardPriceRowItem(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            modifier = titleModifier.fillMaxWidth(),
            text = title,
            style = PrexTheme.typeScale.textStrongXS,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
        )
        // The value is capped at one line with an ellipsis, so a long price such as "93,545,000.0"
        // is cut short rather than wrapping inside its third of the row.
        PrexText(
            modifier = valueModifier.fillMaxWidth(),
            text = value,
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Preview
@Composable
private fun PositionCardActionRowPreview() {
    PositionCardPreviewTheme {
        // The same mock item appears twice so the preview shows two stacked cards with spacing and
        // shadows.
        val list = listOf(
            mockPositionItemVO,
            mockPositionItemVO,
        )

        LazyColumn(
            modifier = Modifier
                .height(240.dp)
                .background(PrexTheme.fdsColor.bgDefaultLevel2),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 28.dp, vertical = 20.dp)
        ) {
            // Each list element gets its own PositionCardActionRow, and the price items are added
            // through the scope's builder lambda.
            items(list) { vo ->
                PositionCardActionRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = 12.dp,
                            shape = RoundedCornerShape(15.dp),
                            ambientColor = PrexTheme.fdsColor.contentDefaultLevel4,
                            spotColor = PrexTheme.fdsColor.contentDefaultLevel4,
                        )
                ) {
                    // The display object is built fresh from each item, so this preview exercises
                    // the real formatting path, not fixed strings.
                    price(vo.positionCardPriceRowRO())
                }
            }
        }
    }
}

/**
 * The fixed values cover a hyphen placeholder, a long comma-grouped number that tests the
 * ellipsis, and a short decimal.
 */
@Preview
@Composable
private fun PositionCardPriceRowPreview() {
    PositionCardPreviewTheme {
        PositionCardPriceRow(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            ro = PositionCardPriceRowRO(
                entryPrice = "--",
                markPrice = "93,545,000.0",
                liquidationPrice = "15.43",
            )
        )
    }
}
