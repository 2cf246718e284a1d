/*
 * Builds and draws the body of an airdrop position card. The extension function turns a
 * PositionItemVO into an AirdropCardBodyRO that holds a price-row model and a tp-row model.
 * AirdropCardBody then stacks the price row above the tp row, wrapping the tp row in a PrexCard
 * only when its model is present.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.body.AirdropCardTpRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.body.AirdropCardTpRow
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.body.airdropCardTpRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPriceRow
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPriceRowRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardPriceRowRO
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.theme.PrexTheme

/**
 * Both fields are derived from the same item. The tpRO field is nullable, and when it is null the
 * body shows only the price row.
 */
fun PositionItemVO.airdropCardBodyRO(): AirdropCardBodyRO {
    return AirdropCardBodyRO(
        priceRowRO = positionCardPriceRowRO(),
        tpRO = airdropCardTpRO(),
    )
}

@Composable
fun AirdropCardBody(
    modifier: Modifier = Modifier,
    ro: AirdropCardBodyRO,
) {
    // The caller's modifier applies only to this Column. Each child fills the width on its own and
    // is spaced 10.dp from its neighbour.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PositionCardPriceRow(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.priceRowRO,
        )
        // When tpRO is null nothing is emitted, so no empty card or extra spacing appears.
        ro.tpRO?.also { tpRO ->
            PrexCard(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(6.dp),
                contentPadding = PaddingValues(vertical = 4.dp),
            ) {
                // The card's 4.dp vertical padding adds to the row's 4.dp, giving 8.dp above and
                // below. The 12.dp horizontal inset comes from the row alone.
                AirdropCardTpRow(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    ro = tpRO,
                )
            }
        }
    }
}
