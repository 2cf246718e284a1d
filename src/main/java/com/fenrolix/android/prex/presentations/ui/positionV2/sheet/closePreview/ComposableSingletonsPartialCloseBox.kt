/*
 * Holds fixed composable lambdas that stack the partial-close box in a column spaced 24 dp apart,
 * for previews, each box stretched to full width with a no-op click. The first lambda copies the
 * preview RO to vary the position type and the partialCloseEnabled field. The second maps mock
 * position and airdrop items through positionClosePreviewPartialCloseBoxRO.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.positionItem.mockAirdropItemVO
import com.fenrolix.android.entities.positionItem.mockPositionItemVO

internal object ComposableSingletonsPartialCloseBox {
  /**
   * Three states: baseline, Launch type, and partial close disabled; unlike the full-close
   * previews, there is no combined disabled-and-Launch case.
   */
  val lambda1: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.spacedBy(24.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      PositionClosePreviewPartialCloseBox(
        modifier = Modifier.fillMaxWidth(),
        ro = PositionClosePreviewPartialCloseBoxRO.preview,
        onClick = {},
      )
      PositionClosePreviewPartialCloseBox(
        modifier = Modifier.fillMaxWidth(),
        ro = PositionClosePreviewPartialCloseBoxRO.preview.copy(
          positionType = PositionType.Launch,
        ),
        onClick = {},
      )
      PositionClosePreviewPartialCloseBox(
        modifier = Modifier.fillMaxWidth(),
        ro = PositionClosePreviewPartialCloseBoxRO.preview.copy(
          partialCloseEnabled = false,
        ),
        onClick = {},
      )
    }
  }


  val lambda2: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.spacedBy(24.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // Both ROs come from the item-to-RO mapping, so this lambda shows what the mock position and
      // airdrop data produce.
      PositionClosePreviewPartialCloseBox(
        modifier = Modifier.fillMaxWidth(),
        ro = mockPositionItemVO.positionClosePreviewPartialCloseBoxRO(),
        onClick = {},
      )
      PositionClosePreviewPartialCloseBox(
        modifier = Modifier.fillMaxWidth(),
        ro = mockAirdropItemVO.positionClosePreviewPartialCloseBoxRO(),
        onClick = {},
      )
    }
  }

}
