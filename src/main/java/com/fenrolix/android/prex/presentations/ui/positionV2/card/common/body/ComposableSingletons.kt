/*
 * Stores ready-made composable lambdas that render parts of a position card with preview or mock
 * data. They are grouped by component: P&L, price rows, profit boost effect and enter badge. Each
 * lambda takes no arguments and is created once as an object property.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import com.fenrolix.core.ext.PnlStatus

object ComposableSingletons {
    object PnlLambdas {
        internal val lambda1: @Composable (() -> Unit) = @Composable {
            PositionCardPnl(
                ro = PositionCardPnlRO.preview,
            )
        }

        /**
         * Copies the preview with unrealizedPnlStatus set to MINUS, so the negative status can be
         * shown next to lambda1's unchanged preview.
         */
        internal val lambda2: @Composable (() -> Unit) = @Composable {
            PositionCardPnl(
                ro = PositionCardPnlRO.preview.copy(unrealizedPnlStatus = PnlStatus.MINUS),
            )
        }
    }

    object PriceLambdas {
        /**
         * Draws price content through the price slot of the generic action row, once from the
         * preview RO and once from an RO built from mockPositionItemVO, stacked 24dp apart.
         */
        internal val lambda1: @Composable (() -> Unit) = @Composable {
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                PositionCardActionRow(
                    modifier = Modifier.fillMaxWidth(),
                ) { price(PositionCardPriceRowRO.preview) }

                PositionCardActionRow(
                    modifier = Modifier.fillMaxWidth(),
                ) { price(mockPositionItemVO.positionCardPriceRowRO()) }
            }
        }

        /**
         * Uses the same two data sources as lambda1 but calls PositionCardPriceRow directly
         * instead of going through the action row.
         */
        internal val lambda2: @Composable (() -> Unit) = @Composable {
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                PositionCardPriceRow(
                    modifier = Modifier.fillMaxWidth(),
                    ro = PositionCardPriceRowRO.preview,
                )

                PositionCardPriceRow(
                    modifier = Modifier.fillMaxWidth(),
                    ro = mockPositionItemVO.positionCardPriceRowRO(),
                )
            }
        }
    }

    object ProfitBoostEffectLambdas {
        /**
         * Empty body, so this lambda draws nothing.
         */
        internal val lambda1: @Composable (() -> Unit) = @Composable {}
    }

    object ProfitBoostEnterBadgeLambdas {
        internal val lambda1: @Composable (() -> Unit) = @Composable {
            // onClick does nothing, so taps on the badge here have no effect.
            PositionCardProfitBoostEnterBadge(
                ro = PositionCardProfitBoostEnterBadgeRO.preview,
                onClick = {},
            )
        }
    }
}
