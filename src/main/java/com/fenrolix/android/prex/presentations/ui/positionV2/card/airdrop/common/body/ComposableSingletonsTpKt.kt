/*
 * Holds two composable lambdas as object fields, each stacking three TP samples in a start-aligned
 * column with 24 dp gaps. Both start from AirdropCardTpRO.preview and change only tpPrice through
 * copy, so the samples differ solely in price length. The first lambda calls airdropTp inside the
 * content block of PositionCardActionRow, while the second passes the data straight to
 * AirdropCardTpRow. The lambdas share nothing but the preview instance, and no call order is
 * needed.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRow

internal object ComposableSingletonsTpKt {
    // Preview content: TP entries inside action rows, with short, long and small prices.
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PositionCardActionRow(
                Modifier.fillMaxWidth(),
            ) {
                airdropTp(AirdropCardTpRO.preview)
            }
            PositionCardActionRow(
                Modifier.fillMaxWidth(),
            ) {
                // A ten-digit integer part with six decimals gives the longest price sample.
                airdropTp(
                    AirdropCardTpRO.preview.copy(
                        tpPrice = "4,936,734,824.074325",
                    )
                )
            }
            PositionCardActionRow(
                Modifier.fillMaxWidth(),
            ) {
                // A single decimal digit gives the shortest price sample.
                airdropTp(
                    AirdropCardTpRO.preview.copy(
                        tpPrice = "0.7",
                    )
                )
            }
        }
    }

    // Preview content: standalone TP rows with short, long and small prices.
    internal val `lambda-2`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Uses the same three prices as the first lambda, but without an action row around
            // each entry.
            AirdropCardTpRow(
                Modifier.fillMaxWidth(),
                AirdropCardTpRO.preview,
            )
            AirdropCardTpRow(
                Modifier.fillMaxWidth(),
                AirdropCardTpRO.preview.copy(
                    tpPrice = "4,936,734,824.074325",
                ),
            )
            AirdropCardTpRow(
                Modifier.fillMaxWidth(),
                AirdropCardTpRO.preview.copy(
                    tpPrice = "0.7",
                ),
            )
        }
    }
}
