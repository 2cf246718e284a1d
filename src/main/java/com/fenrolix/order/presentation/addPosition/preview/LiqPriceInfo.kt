/*
 * Turns the add-position controller state into display strings for the estimated liquidation
 * price, then shows them as a header with two sub-rows. The mapper reads the instrument's price
 * precision once from the order controller. It formats the total, existing and adding prices with
 * that precision and returns a LiqPriceInfoRO. LiqPriceInfo only renders those strings, so
 * formatting changes belong in the mapper. The preview draws the composable with fixed sample data
 * inside the app theme.
 */
package com.fenrolix.order.presentation.addPosition.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.kotlinUtils.number.replaceNegativeOrZeroToHyphen
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import java.math.RoundingMode
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen

/**
 * Maps [AddPositionControllerVO] to [LiqPriceInfoRO] for display.
 */
internal fun AddPositionControllerVO.liqPriceInfoRO(): LiqPriceInfoRO {
    // Named symbol, but it holds the instrument's price precision; all three prices use it, so
    // they show the same number of decimals.
    val symbol = orderControllerVO.value.instrumentVO.pricePrecision
    // RoundingMode.DOWN drops extra digits instead of rounding up, e.g. 17,500.129 at two decimals
    // becomes 17,500.12.
    val estimatedTotal = priceConfigVO.estLiqPrice.toString(
            symbol,
            roundingMode = RoundingMode.DOWN,
            formatter = replaceNegativeOrZeroToHyphen
        )

    val existing = priceConfigVO.existingLiqPrice.toString(
        symbol,
        roundingMode = RoundingMode.DOWN,
        formatter = replaceNegativeOrZeroToHyphen
    )
    val newPosition = priceConfigVO.addingLiqPrice.toString(
        symbol,
        roundingMode = RoundingMode.DOWN,
        formatter = replaceNegativeOrZeroToHyphen
    )
    return LiqPriceInfoRO(
        title = "Est. liquidation price (USDT)",
        totalLiqPrice = estimatedTotal,
        existingLiqPrice = existing,
        addingLiqPrice = newPosition,
    )
}

@Composable
internal fun LiqPriceInfo(
    modifier: Modifier = Modifier,
    ro: LiqPriceInfoRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header row shows the combined estimate; the nested column below uses tighter 4.dp
        // spacing than the outer 6.dp to group the breakdown.
        AddPositionPreviewItemHeader(
            modifier = Modifier.fillMaxWidth(),
            title = ro.title,
            value = ro.totalLiqPrice,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each row gets its own accessibility id, so the two values can be targeted
            // separately.
            AddPositionPreviewItemContent(
                modifier = Modifier.fillMaxWidth(),
                title = "Existing",
                value = ro.existingLiqPrice,
                accessibilityId = "est_lp",
            )
            AddPositionPreviewItemContent(
                modifier = Modifier.fillMaxWidth(),
                title = "Adding",
                value = ro.addingLiqPrice,
                accessibilityId = "est_lp_adding"
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    PrexTheme {
        LiqPriceInfo(
            ro = LiqPriceInfoRO.preview
        )
    }
}
