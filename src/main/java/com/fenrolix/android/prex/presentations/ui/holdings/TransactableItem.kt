/*
 * Draws a holding as a bordered, rounded card: an asset info row on top, an 8dp gap, then a row of
 * two equal-width buttons. The plain card and the tooltip card build the same body. The tooltip
 * card also adds a row that puts caller-supplied content into the right half of the card. Click
 * callbacks are not used here; they pass from the card through HoldingButtonPanel into each
 * HoldingButton. AssetInfoPanel reads display-ready strings and flags from HoldingsItemRO and only
 * chooses which of them to show.
 */
package com.fenrolix.android.prex.presentations.ui.holdings

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.asset.AssetAID
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TooltipAlign
import com.fenrolix.core.component.HighlightTooltip
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.android.prex.R
import com.fenrolix.core.theme.PrexTheme

/**
 * Zero and non-zero amounts take different paths. Zero goes through toUsdtAmountString with
 * thousands grouping on. Any other value is formatted by PrexNumber's own toString with a
 * precision argument of 8, no zero padding and commas enabled.
 */
internal fun PrexNumber.toAssetUSDTAmountString(): String {
    return if (isZero()) {
        toUsdtAmountString(isThousandsGroupSeparatorEnabled = true)
    } else {
        toString(8, padZeros = false, useComma = true)
    }
}

/**
 * Reusable Transactable item card
 *
 * @param item holding info
 * @param onClickLeftButton left button click listener
 * @param onClickMoreAction more action button click listener
 */
@Composable
fun TransactableItem(
    item: HoldingsItemRO,
    onClickLeftButton: () -> Unit,
    onClickMoreAction: () -> Unit,
) {
    // These card settings (neutral5 background, 1dp neutral7 border, 8dp corners, 12dp/16dp
    // padding) are repeated in TransactableItemWithTooltip. Changing only one copy makes the two
    // cards look different.
    PrexCard(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = PrexTheme.color.neutral5,
        border = BorderStroke(1.dp, PrexTheme.color.neutral7),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AssetInfoPanel(item)
            Spacer(modifier = Modifier.height(8.dp))
            // The item is a HoldingsItemRO, but HoldingButtonPanel takes a HoldingItem. This call
            // therefore depends on HoldingsItemRO being a subtype of HoldingItem.
            HoldingButtonPanel(item, onClickLeftButton, onClickMoreAction)
        }
    }
}

@Preview
@Composable
private fun TransactableItem_Preview() {
    // The preview uses the sample item from HoldingsItemRO.preview, and both callbacks do nothing.
    val ro = HoldingsItemRO.preview
    TransactableItem(ro, {}, {})
}

/**
 * Reusable Transactable item card with tooltip support
 *
 * @param item holding info
 * @param onClickLeftButton left button click listener
 * @param onClickMoreAction more action button click listener
 * @param showTooltip whether to show the tooltip
 * @param tooltipContent content to display inside the tooltip
 */
@Composable
fun TransactableItemWithTooltip(
    item: HoldingsItemRO,
    onClickLeftButton: () -> Unit,
    onClickMoreAction: () -> Unit,
    showTooltip: Boolean = false,
    tooltipContent: (@Composable () -> Unit)? = null,
) {
    PrexCard(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = PrexTheme.color.neutral5,
        border = BorderStroke(1.dp, PrexTheme.color.neutral7),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AssetInfoPanel(item)
            Spacer(modifier = Modifier.height(8.dp))
            HoldingButtonPanel(item, onClickLeftButton, onClickMoreAction)
        }

        // The tooltip needs both conditions. If showTooltip is true but tooltipContent is null,
        // nothing extra is drawn and the card matches TransactableItem.
        if (showTooltip && tooltipContent != null) {
            // Two weight(1f) children share whatever width is left after the fixed 8dp spacer. For
            // example, with 300dp of content width each half gets (300 − 8) / 2 = 146dp, and the
            // tooltip sits in the right one.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                // Empty left half of the row
                Spacer(modifier = Modifier.weight(1f))

                // Spacing between columns
                Spacer(modifier = Modifier.width(8.dp))

                // Tooltip positioned in the right half of the row
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The Box places the tooltip at the bottom centre of the right half.
                    // TooltipAlign.TOP is the value given to HighlightTooltip for its own
                    // alignment.
                    HighlightTooltip(
                        align = TooltipAlign.TOP,
                    ) {
                        tooltipContent()
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun TransactableItemWithTooltip_Preview() {
    val ro = HoldingsItemRO.preview
    // showTooltip is true here so the preview shows the tooltip path. The content is a title line
    // above a centred two-line description.
    TransactableItemWithTooltip(
        item = ro,
        onClickLeftButton = {},
        onClickMoreAction = {},
        showTooltip = true,
        tooltipContent = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                PrexText(
                    text = "Mark-to-Market Gain/Loss",
                    style = PrexTheme.typeScale.textStrongS,
                    color = Color.White,
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The explicit newline splits the description into two lines. TextAlign.Center
                // then centres each line under the title.
                PrexText(
                    text = "Displays current PnL based on\nmark price",
                    style = PrexTheme.typeScale.textRegularS,
                    color = Color.White.copy(alpha = 0.8f),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                )
            }
        },
    )
}

/**
 * Both buttons go through HoldingButton, which gives each weight(1f). After the 8dp spacer, the
 * text button and the more-actions icon button therefore split the row width equally.
 */
@Composable
fun HoldingButtonPanel(
    item: HoldingItem,
    onClickLeftButton: () -> Unit,
    onClickMoreAction: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The label comes from item.leftButtonText, so the caller's data decides what the left
        // button says.
        HoldingButton(onClick = { onClickLeftButton() }) {
            PrexText(
                text = item.leftButtonText,
                color = PrexTheme.fdsColor.contentAccentInfo,
                style = PrexTheme.typeScale.textStrongS,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        HoldingButton(onClick = { onClickMoreAction() }) {
            Icon(
                painter = painterResource(R.drawable.ic_outlined_more_horiz),
                contentDescription = null,
                tint = PrexTheme.color.neutral2,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

/**
 * This is a RowScope extension because Modifier.weight is only available inside a Row. The
 * modifier order matters. The border is added before padding, so it outlines the whole 32dp-high
 * box. singleClickable is added after the padding, so it attaches to the area inset by 16dp
 * horizontally and 8dp vertically.
 */
@Composable
fun RowScope.HoldingButton(
    onClick: () -> Unit,
    content: @Composable (RowScope.() -> Unit),
) {
    Box(
        modifier =
            Modifier
                .weight(1f)
                .height(32.dp)
                .border(1.dp, PrexTheme.color.neutral8, RoundedCornerShape(5.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .singleClickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // The inner Row lays out content horizontally and centres it vertically. The outer Box
        // then centres that Row inside the button.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

/**
 * Layout from left to right: a 24dp symbol image, an 8dp gap, a column with the name and optional
 * PnL, then a weighted column that pushes the amounts to the right edge.
 */
@Composable
fun AssetInfoPanel(ro: HoldingsItemRO) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SymbolImage(
            Modifier
                .size(24.dp)
                .taid(AssetAID.assetsYaImage(ro.currencyName)),
            ro.iconUrl,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = ro.symbolFullText,
                modifier = Modifier.taid(AssetAID.assetsYaName(ro.symbolFullText)),
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textStrongL,
            )
            // The PnL line appears only when holdingPnLPercentText is non-null. Its colour comes
            // from holdingPnLStatus.color(), so the status decides the tint and the text only
            // supplies the value.
            ro.holdingPnLPercentText?.let {
                PrexText(
                    text = it,
                    modifier = Modifier.taid(AssetAID.assetsYaName(ro.symbolFullText)),
                    color = ro.holdingPnLStatus.color(),
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
        }
        // weight(1f) gives this column all the width left after the icon and name column.
        // Alignment.End then right-aligns both amount rows.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                PrexText(
                    text = ro.qty,
                    modifier = Modifier.taid(AssetAID.assetsYaTickerValueNo1(ro.currencyName)),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM,
                )
                // Only the currency name is given ellipsis overflow, so a long name is cut off on
                // the right.
                PrexText(
                    text = ro.currencyName,
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The two branches differ in label and value. When isUSDTCurrent is true, an
                // "Avail." label comes first and qtyInAvailableText is shown. Otherwise
                // qtyInQuoteCurrencyText is shown with no label.
                if (ro.isUSDTCurrent) {
                    PrexText(
                        text = "Avail.",
                        color = PrexTheme.color.neutral3,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                }
                PrexText(
                    text = if (ro.isUSDTCurrent) ro.qtyInAvailableText else ro.qtyInQuoteCurrencyText,
                    modifier = Modifier.taid(AssetAID.assetsYaTickerValueNo2(ro.currencyName)),
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
        }
    }
}
