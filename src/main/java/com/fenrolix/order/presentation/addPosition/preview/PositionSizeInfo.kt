/*
 * Builds and shows the add-position size summary: the estimated total, the existing size and the
 * size being added. positionSizeInfoRO reads the current order controller type and the size
 * config, picks quote-currency or base-currency figures, and formats each one rounded down.
 * PositionSizeInfo only lays out the finished strings: a header holding the total, then the
 * Existing and Adding rows.
 */
package com.fenrolix.order.presentation.addPosition.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

import java.math.RoundingMode

/**
 * Renders the layout inside the app theme using fixed sample strings, with no live order data.
 */
@Preview
@Composable
private fun Preview() = PrexTheme {
    PositionSizeInfo(
        modifier = Modifier.padding(20.dp),
        ro = PositionSizeInfoRO.preview
    )
}

/**
 * Margin and quote-quantity orders show USDT amounts, and base-quantity orders show quantities in
 * the instrument's own units. Any other controller type gives the all-blank RO, so the Adding row
 * shows only "+ ".
 */
fun AddPositionControllerVO.positionSizeInfoRO(): PositionSizeInfoRO = when (val c = orderControllerVO.value) {
    is MarginOrderVO, is QtyInQuoteCurrencyOrderVO -> PositionSizeInfoRO(
        title = "Est. total position size (USDT)",
        estTotalPositionSize = sizeConfigVO.totalPositionSizeInQuoteCurrency.toUsdtAmountString(RoundingMode.DOWN, true, true),
        existingPositionSize = sizeConfigVO.existingPositionSizeInQuoteCurrency.toUsdtAmountString(RoundingMode.DOWN, true, true),
        addingPositionSize = sizeConfigVO.addingPositionSizeInQuoteCurrency.toUsdtAmountString(RoundingMode.DOWN, true, true)
    )
    is QtyInBaseCurrencyOrderVO -> c.let {
        // The instrument's qtyPrecision sets the decimal places for all three base figures, so
        // they match that instrument's quantity precision.
        val precision = it.instrumentVO.qtyPrecision
        PositionSizeInfoRO(
            title = "Est. total quantity (${it.instrumentVO.displayShortName})",
            estTotalPositionSize = sizeConfigVO.totalPositionSizeInBaseCurrency.toString(precision, RoundingMode.DOWN, true, true),
            existingPositionSize = sizeConfigVO.existingPositionSizeInBaseCurrency.toString(precision, RoundingMode.DOWN, true, true),
            addingPositionSize = sizeConfigVO.addingPositionSizeInBaseCurrency.toString(precision, RoundingMode.DOWN, true, true)
        )
    }
    else -> PositionSizeInfoRO.empty
}

@Composable
fun PositionSizeInfo(
    modifier: Modifier = Modifier,
    ro: PositionSizeInfoRO,
) {
    // The outer 6dp spacing separates the header from the detail rows, and the inner column spaces
    // those rows 4dp apart.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AddPositionPreviewItemHeader(
            modifier = Modifier.fillMaxWidth(),
            title = ro.title,
            value = ro.estTotalPositionSize
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            AddPositionPreviewItemContent(
                modifier = Modifier.fillMaxWidth(),
                title = "Existing",
                value = ro.existingPositionSize,
                accessibilityId = "ps"
            )
            // The "+ " prefix is added here rather than stored in the RO, so addingPositionSize
            // holds only the bare formatted amount.
            AddPositionPreviewItemContent(
                modifier = Modifier.fillMaxWidth(),
                title = "Adding",
                value = "+ ${ro.addingPositionSize}",
                accessibilityId = "ps_adding"
            )
        }
    }
}
