/*
 * Builds the close-preview header in two steps. An extension function maps a PositionItemVO into a
 * PositionClosePreviewHeaderRO of preformatted strings, and the composable lays those strings out
 * in one row after a fixed "Close" label. The mapping must run first, because the composable only
 * reads the two string fields and does no formatting of its own. A preview renders the row from
 * the sample RO inside PositionCardPreviewTheme.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.Accessibility
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Formatting happens here rather than in the UI, so positionSize arrives as final text. Its
 * decimal count follows instrumentVO.qtyPrecision, and replaceNegativeToHyphen is passed as the
 * formatter.
 */
internal fun PositionItemVO.positionClosePreviewHeaderRO(): PositionClosePreviewHeaderRO {
    return PositionClosePreviewHeaderRO(
        positionSize = qtyInBaseCurrency.toString(
            decimals = instrumentVO.qtyPrecision,
            withoutSign = false,
            padZeros = true,
            formatter = replaceNegativeToHyphen,
        ),
        displayShortName = instrumentVO.displayShortName,
    )
}

@Composable
internal fun PositionClosePreviewHeader(
    modifier: Modifier = Modifier,
    ro: PositionClosePreviewHeaderRO,
) {
    // All three texts share one color and sit 4dp apart, centred vertically. Only the quantity
    // uses the smaller titleStrongXS style.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = "Close",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS,
        )
        PrexText(
            text = ro.positionSize,
            modifier = Modifier.taid("close_preview_quantity"),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongXS,
        )
        PrexText(
            text = ro.displayShortName,
            modifier = Modifier.taid(Accessibility.closePreviewTicker(ro.displayShortName)),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    PositionCardPreviewTheme {
        PositionClosePreviewHeader(
            ro = PositionClosePreviewHeaderRO.preview,
        )
    }
}
