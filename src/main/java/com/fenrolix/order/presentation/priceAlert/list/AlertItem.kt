/*
 * Maps two kinds of price-alert value objects into one shared row model and draws that model as a
 * Compose row. Simple alerts become PriceMovement rows that carry a formatted price.
 * Percent-interval alerts become PriceChange rows that carry a percent string. Each mapper leaves
 * the other text field empty. AlertItem turns the direction into an arrow rotation and verb words,
 * builds a sentence for each type, and hands the row model back through onDelete. AddAlertItem
 * draws a separate plus-icon link row.
 */
package com.fenrolix.order.presentation.priceAlert.list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.PercentIntervalPriceAlertVO
import com.fenrolix.order.entities.SimplePriceAlertVO
import com.fenrolix.order.presentation.priceAlert.AlertDirection
import com.fenrolix.order.presentation.priceAlert.AlertType
import com.fenrolix.order.presentation.priceAlert.getRo

/**
 * One up-arrow drawable serves both directions: Below rotates it 180 degrees, while None stays
 * upright like Above.
 */
private fun getIconRotation(direction: AlertDirection) =
    when (direction) {
        AlertDirection.Above -> 0
        AlertDirection.Below -> 180
        AlertDirection.None -> 0
    }.toFloat()

private fun getAction(direction: AlertDirection) =
    when (direction) {
        AlertDirection.Above -> "rises"
        AlertDirection.Below -> "falls"
        AlertDirection.None -> ""
    }

private fun getText(direction: AlertDirection) =
    when (direction) {
        AlertDirection.Above -> "above"
        AlertDirection.Below -> "below"
        AlertDirection.None -> ""
    }

/**
 * The price is formatted to the instrument's price precision with commas and zero padding.
 * priceChange stays empty because PriceMovement rows read only price.
 */
fun SimplePriceAlertVO.itemRO(instrumentVO:InstrumentVO) = AlertItemRO(
    alertId = alertId,
    type = AlertType.PriceMovement,
    direction = directionTypeDto.getRo(),
    price = price.toString(
        decimals = instrumentVO.pricePrecision,
        useComma = true,
        padZeros = true
    ),
    priceChange = ""
)

/**
 * No instrument is needed here because only the percent is shown. The price stays empty because
 * PriceChange rows read only priceChange.
 */
fun PercentIntervalPriceAlertVO.itemRO() = AlertItemRO(
    alertId = alertId,
    type = AlertType.PriceChange,
    direction = directionTypeDto.getRo(),
    price = "",
    priceChange = percent.toPercentString()
)

@Composable
fun AddAlertItem(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(24.dp),
            resId = R.drawable.ic_plus,
            tint = PrexTheme.color.primaryBlue,
        )
        Spacer(modifier = Modifier.width(4.dp))
        TextLink2(
            text = "Set new alert",
            color = PrexTheme.color.primaryBlue,
        )
    }
}

@Composable
fun AlertItem(
    modifier: Modifier = Modifier,
    ro: AlertItemRO,
    onDelete: (AlertItemRO)->Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(24.dp)
                .rotate(getIconRotation(ro.direction)),
            resId = R.drawable.ic_arrow_up,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The row type picks the sentence. None draws no text, so the delete link follows the
        // spacers directly.
        when (ro.type) {
            AlertType.PriceMovement -> {
                // The weighted text takes the remaining row width, which pins the delete link to
                // the end. remember rebuilds the sentence only when direction or price change. For
                // example, Above with "25.10" gives "Price rises above 25.10".
                PrexText(
                    modifier = Modifier.weight(1f),
                    text = remember(ro.direction, ro.price) {
                        "Price ${getAction(ro.direction)} ${getText(ro.direction)} ${ro.price}"
                    },
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral2,
                    maxLines = Int.MAX_VALUE,
                )
            }

            AlertType.PriceChange -> {
                // Only the verb depends on direction here. For example, Below with "5%" gives
                // "Price falls 5% in 24h".
                PrexText(
                    modifier = Modifier.weight(1f),
                    text = remember(ro.direction, ro.priceChange) {
                        "Price ${getAction(ro.direction)} ${ro.priceChange} in 24h"
                    },
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral2,
                    maxLines = Int.MAX_VALUE,
                )
            }
            AlertType.None-> {}
        }
        Spacer(modifier = Modifier.width(16.dp))
        TextLink2(
            modifier = Modifier.singleClickable {
                // The whole row model is passed back, so the caller can read alertId to remove the
                // alert.
                onDelete(ro)
            },
            text = "Delete",
            color = PrexTheme.color.neutral1,
        )
    }
}
