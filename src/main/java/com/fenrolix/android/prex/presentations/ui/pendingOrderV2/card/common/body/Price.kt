/*
 * Builds the trigger-price section of a pending order card from a PendingOrderItemVO and draws it
 * in one of two layouts: as a boxed item inside PendingOrderCardActionRow, or as a plain
 * standalone row. The mapper formats the price into text once, so neither composable does any
 * number handling. Both layouts read LocalPendingOrderCardItemIndex so the value text gets an
 * accessibility tag tied to the card's position in the list.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.PendingOrderCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.LocalPendingOrderCardItemIndex
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Formats triggerPrice to the instrument's pricePrecision with useComma on, padZeros off and
 * replaceNegativeToHyphen as formatter; visible copies isPriceTriggered so callers can choose
 * whether to show the section.
 */
fun PendingOrderItemVO.pendingOrderCardPriceRowRO(): PendingOrderCardPriceRowRO {
    return PendingOrderCardPriceRowRO(
        visible = isPriceTriggered,
        triggerPrice = pendingOrderVO.triggerPrice.toString(
            decimals = instrumentVO.pricePrecision,
            useComma = true,
            padZeros = false,
            formatter = replaceNegativeToHyphen,
        )
    )
}

/**
 * Adds the price box as one item of the action-row scope; ro.visible is not read here, so any
 * hiding has to happen in the caller.
 */
fun PendingOrderCardActionRowScope.price(ro: PendingOrderCardPriceRowRO) = item {
    // The index comes from the composition local, so each card in the list gets its own
    // pendingTriggerValue tag.
    val index = LocalPendingOrderCardItemIndex.current
    PositionCardPriceBox(
        valueModifier = Modifier.taid(Accessibility.pendingTriggerValue(index)),
        title = "Trigger price",
        value = ro.triggerPrice,
    )
}

@Composable
fun PendingOrderCardPriceRow(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardPriceRowRO,
) {
    val index = LocalPendingOrderCardItemIndex.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) is usable because this runs in RowScope; as the only weighted child it takes
        // all the row's width, and spacedBy(8.dp) only adds gaps once there is a second child.
        PendingOrderCardPriceRowItem(
            title = stringResource(R.string.c2c_trigger_price),
            value = ro.triggerPrice,
            modifier = Modifier.weight(1f),
            valueModifier = Modifier.taid(Accessibility.pendingTriggerValue(index))
        )
    }
}

@Composable
private fun PositionCardPriceBox(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    // The background comes before both padding calls, so the rounded fill covers the padded area.
    // widthIn keeps each box at least 130dp wide, and fillMaxHeight lets boxes in the same row
    // share the height the parent gives them.
    Column(
        modifier = modifier
            .widthIn(min = 130.dp)
            .fillMaxHeight()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape =  RoundedCornerShape(5.dp)
            )
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = title,
            modifier = labelModifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularS,
        )
        PrexText(
            text = value,
            modifier = valueModifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

@Composable
private fun PendingOrderCardPriceRowItem(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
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
            text = title,
            modifier = labelModifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textStrongXS,
        )
        // maxLines = 1 with Ellipsis cuts off a long price instead of wrapping it, which the boxed
        // variant does not do.
        PrexText(
            text = value,
            modifier = valueModifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@PreviewLightDark
@Composable
private fun PendingOrderCardActionRowPreview() = PendingOrderCardPreviewTheme {
    PendingOrderCardActionRow {
        // Passes a ready-made string rather than calling the mapper, so the preview needs no
        // PendingOrderItemVO.
        price(PendingOrderCardPriceRowRO(visible = true, triggerPrice = "103.317"))
    }
}

@PreviewLightDark
@Composable
private fun PendingOrderCardPriceRowPreview() = PendingOrderCardPreviewTheme {
    PendingOrderCardPriceRow(
        ro = PendingOrderCardPriceRowRO(visible = true, triggerPrice = "103.317"),
    )
}
