/*
 * Keeps a composable lambda that lays out two PositionCardPnlRank previews in a left-aligned
 * column 24 dp apart, so the same component can be compared when fed from two different sources;
 * both cards take their user action from previewPositionCardCollectionModel.
 */
@file:Suppress("FunctionName")

package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel

internal object ComposableSingletonsPnlRankKt {
  internal val lambda1: @Composable () -> Unit =
    @Composable {
        Column(
          verticalArrangement = Arrangement.spacedBy(24.`dp`),
          horizontalAlignment = Alignment.Companion.Start
        ) {
          // The render object is built from the mock position item, so this card shows the output
          // of the mapping function rather than a fixed value.
          PositionCardPnlRank(
            ro = positionCardPnlRankRO(mockPositionItemVO),
            userAction = positionCardPnlRankUserAction(previewPositionCardCollectionModel)
          )
          PositionCardPnlRank(
            ro = PositionCardPnlRankRO.Companion.preview,
            userAction = positionCardPnlRankUserAction(previewPositionCardCollectionModel)
          )
        }
      }
}
