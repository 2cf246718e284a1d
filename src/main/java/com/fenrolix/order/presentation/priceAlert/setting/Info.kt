/*
 * Builds the current-price summary for the price alert setting page and draws it. infoRO turns a
 * PriceAlertSettingPageVO into an InfoRO of display strings plus a change status. CurrentPriceInfo
 * only reads that InfoRO and shows it as two right-aligned label and value rows. The mapping must
 * run first, because the composable does no formatting of its own.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.priceChangeStatus
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.AlertPriceTypeVO
import com.fenrolix.order.entities.PriceAlertSettingPageVO

/**
 * The price shown follows the page's priceType. Mid, mark and index pick the matching pSwapVO
 * field, and any other type shows zero. The result is formatted with the instrument's
 * pricePrecision and useComma. The 24h change is turned into both a percent string and a status.
 */
fun PriceAlertSettingPageVO.infoRO(): InfoRO {
    return InfoRO(
        displayShortName = instrumentVO.displayShortName,
        price = when (priceType) {
            AlertPriceTypeVO.MidPrice -> pSwapVO.midPrice
            AlertPriceTypeVO.MarkPrice -> pSwapVO.markPrice
            AlertPriceTypeVO.IndexPrice -> pSwapVO.indexPrice
            else -> PrexNumber.ZERO
        }.toString(
            decimals = instrumentVO.pricePrecision,
            useComma = true,
        ),
        priceChange = pSwapVO.priceChangePct24h.toPercentString(
            rounding = PrexRoundingType.changePct,
        ),
        priceChangeStatus = pSwapVO.priceChangePct24h.priceChangeStatus(),
    )
}

@Composable
fun CurrentPriceInfo(
    modifier: Modifier = Modifier,
    ro: InfoRO,
) {
    // Alignment.End pushes both rows against the column's trailing edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            PrexText(text = "Current ${ro.displayShortName} price : ",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral3)
            PrexText(text = ro.price,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral1)
        }
        // Adds a 2dp gap between the price row and the change row.
        Spacer(modifier = Modifier.height(2.dp))
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            PrexText(text = "24h price change : ",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral3)
            // The change value's colour comes from priceChangeStatus, so it follows the same
            // priceChangePct24h as the text.
            PrexText(text = ro.priceChange,
                style = PrexTheme.typeScale.textRegularM,
                color = ro.priceChangeStatus.color())
        }
    }
}
