/*
 * Renders one pending spot order as a bordered card, with an info row on top and a cancel button
 * below it. SpotPendingOrderItem builds the card, passes the item to SpotPendingInfoPanel and
 * passes the cancel callback to SpotPendingButtonPanel. None of these functions holds state, so
 * every recomposition redraws from the given SpotPendingOrderItemRO. The button panel is a
 * ColumnScope extension, so it can only be called inside a Column, which the card's content
 * supplies.
 */
package com.fenrolix.android.prex.presentations.ui.holdings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.asset.AssetAID
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun SpotPendingOrderItem(
    item: SpotPendingOrderItemRO,
    onClickCancelAction: () -> Unit
) {
    // The horizontal padding comes after fillMaxWidth, so the card spans the full width less 16dp
    // on each side. The contentPadding gives 16dp horizontally and 12dp vertically inside the
    // border.
    PrexCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        backgroundColor = PrexTheme.color.neutral5_0d7,
        border = BorderStroke(1.dp, PrexTheme.color.neutral7_0d7),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(16.dp, 12.dp)
    ) {
        // The order of the children sets the vertical layout: the info row, then an 8dp gap, then
        // the cancel button.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                SpotPendingInfoPanel(item = item)
                Spacer(modifier = Modifier.height(8.dp))
                SpotPendingButtonPanel(onClickCancelAction = onClickCancelAction)
            }
        )
    }
}

@Composable
fun SpotPendingInfoPanel(item: SpotPendingOrderItemRO) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image and the name both get a taid tag built from currencyName through AssetAID, so
        // two orders for the same currency carry identical tags.
        SymbolImage(
            model = item.iconUrl,
            modifier = Modifier
                .size(24.dp)
                .taid(AssetAID.assetsYaImage(item.currencyName)),
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            text = item.currencyName,
            modifier = Modifier.taid(AssetAID.assetsYaName(item.currencyName)),
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4_0d7,
        )
        Spacer(modifier = Modifier.width(4.dp))
        PrexIcon(
            resId = R.drawable.ic_click_16,
        )
        // weight(1f) gives this column all the width left after the icon, the name, the small icon
        // and the 24dp start padding. With Alignment.End, the quantity and the trigger price sit
        // flush against the card's right edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
            content = {
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                    // The trailing space is added to the 2dp spacedBy gap, which separates the
                    // label from the quantity value.
                    PrexText(
                        text = stringResource(R.string.Assets_r250401_Est) + " ",
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.fdsColor.contentDefaultLevel2_0d7
                    )
                    // Setting maxLines to Int.MAX_VALUE means no line limit, so a long quantity
                    // wraps inside the weighted column.
                    PrexText(
                        text = item.orderQtyText,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.fdsColor.contentDefaultLevel4_0d7,
                        maxLines = Int.MAX_VALUE,
                    )
                }
                PrexText(
                    text = item.triggerPriceText,
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2_0d7,
                    maxLines = Int.MAX_VALUE,
                )
            }
        )
    }
}

/**
 * The ColumnScope receiver is what makes align(Alignment.End) available, which places the button
 * at the column's right edge.
 */
@Composable
fun ColumnScope.SpotPendingButtonPanel(
    onClickCancelAction: () -> Unit
) {
    // The border comes before the padding, so it is drawn along the outer 150x32dp edge of the
    // box. The padding then insets the content within that edge.
    Box(
        modifier = Modifier
            .width(150.dp)
            .height(32.dp)
            .border(1.dp, PrexTheme.color.neutral8_0d7, RoundedCornerShape(5.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .singleClickable { onClickCancelAction() }
            .align(Alignment.End),
        contentAlignment = Alignment.Center
    ) {
        // contentAlignment = Alignment.Center centres this label inside the padded box.
        PrexText(
            text = stringResource(R.string.Assets_r250401_Cancel),
            style = PrexTheme.typeScale.textStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4_0d7,
        )
    }
}
