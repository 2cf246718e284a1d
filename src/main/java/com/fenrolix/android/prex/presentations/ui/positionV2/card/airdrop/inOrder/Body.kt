/*
 * Turns a PositionItemVO into an AirdropCardBodyRO and lays that object out as the body of an
 * airdrop position card. The mapper fills three render objects from the same item: PnL, price row
 * and take-profit. The composable shows them in a column. The PnL row comes first, then an action
 * row holding the price and, when present, the take-profit item.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.body.airdropCardTpRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.body.airdropTp
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRow
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPnl
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardPnlRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardPriceRowRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.price

/**
 * Each part comes from its own extension on the same item, and tpRO may be null.
 */
fun PositionItemVO.airdropCardBodyRO(): AirdropCardBodyRO {
    val pnlRO = this.positionCardPnlRO()
    val priceRO = this.positionCardPriceRowRO()
    val tpRO = this.airdropCardTpRO()
    return AirdropCardBodyRO(pnlRO, priceRO, tpRO)
}

@Composable
fun AirdropCardBody(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 0.dp),
    ro:AirdropCardBodyRO
) {
    // The caller's modifier applies only to this column, which puts 8dp between the PnL and the
    // action row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The PnL gets the padding through a fresh modifier, while the action row receives the
        // same values as its own parameter.
        PositionCardPnl(Modifier.fillMaxWidth().padding(values), ro.pnlRO)
        PositionCardActionRow(
            modifier = Modifier.fillMaxWidth(),
            values = values
        ) { val scope = this
            // Price and take-profit are called on the action row's scope, so they appear in it in
            // this order.
            scope.apply {
                price(ro.priceRO)
                // The take-profit item is only shown when the position has one
                if (ro.tpRO != null) {
                    airdropTp(ro.tpRO)
                }
            }
        }
    }
}

/**
 * Renders the body with the preview data, the default modifier and zero horizontal padding.
 */
@Preview
@Composable
private fun Preview() {
    PositionCardPreviewTheme {
        AirdropCardBody(ro = AirdropCardBodyRO.preview)
    }
}
