/*
 * Turns an add-position controller's price config into display strings, then draws them as a
 * header with the estimated average entry price above two detail rows for the Existing and Adding
 * prices. entryPriceInfoRO does all the number formatting. EntryPriceInfo only lays out the
 * strings it is given, so the composable never touches the controller or the instrument.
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

import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO

import java.math.RoundingMode

/**
 * All three prices are formatted with the same instrument pricePrecision and RoundingMode.DOWN,
 * which drops extra digits toward zero instead of rounding up. The title is fixed text.
 */
fun AddPositionControllerVO.entryPriceInfoRO(): EntryPriceInfoRO {
    val instrumentVO = orderControllerVO.value.instrumentVO
    return EntryPriceInfoRO(
        title = "Est. entry price (USDT)",
        avgEntryPrice = priceConfigVO.estEntryPrice.toString(
            instrumentVO.pricePrecision,
            RoundingMode.DOWN,
            true,
            true,
        ),
        existingEntryPrice = priceConfigVO.existingEntryPrice.toString(
            instrumentVO.pricePrecision,
            RoundingMode.DOWN,
            true,
            true,
        ),
        addingEntryPrice = priceConfigVO.addingEntryPrice.toString(
            instrumentVO.pricePrecision,
            RoundingMode.DOWN,
            true,
            true,
        ),
    )
}


@Composable
fun EntryPriceInfo(
    modifier: Modifier = Modifier,
    ro: EntryPriceInfoRO,
) {
    // The outer column puts 6dp between the header and the detail block, and the detail rows sit
    // 4dp apart. The caller's modifier applies only to this outer column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AddPositionPreviewItemHeader(
            Modifier.fillMaxWidth(),
            ro.title,
            ro.avgEntryPrice,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            AddPositionPreviewItemContent(
                Modifier.fillMaxWidth(),
                "Existing",
                ro.existingEntryPrice,
                "est_ep",
            )
            AddPositionPreviewItemContent(
                Modifier.fillMaxWidth(),
                "Adding",
                ro.addingEntryPrice,
                "est_ep_adding",
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PrexTheme {
        // This renders the fixed sample values from EntryPriceInfoRO.preview, not live controller
        // data.
        EntryPriceInfo(ro = EntryPriceInfoRO.preview)
    }
}
