/*
 * Holds fixed composable lambdas that lay out the full-close box in a column spaced 24 dp apart,
 * for previews, each box with a no-op click handler. The first lambda varies the preview RO
 * through data-class copy. The second builds its ROs from mock position and airdrop items via the
 * positionClosePreviewFullCloseBoxRO extension, so it shows the output of the item-to-RO mapping
 * rather than hand-set fields.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.positionItem.mockAirdropItemVO
import com.fenrolix.android.entities.positionItem.mockPositionItemVO

internal object ComposableSingletonsFullCloseBox {
  /**
   * Four boxes: baseline, Launch type, disabled, and disabled with Launch type, so each pairing of
   * the two fields appears once.
   */
  val lambda1: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.spacedBy(24.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      PositionClosePreviewFullCloseBox(
        ro = PositionClosePreviewFullCloseBoxRO.preview,
        onClick = {},
      )
      PositionClosePreviewFullCloseBox(
        ro = PositionClosePreviewFullCloseBoxRO.preview.copy(
          positionType = PositionType.Launch,
        ),
        onClick = {},
      )
      PositionClosePreviewFullCloseBox(
        ro = PositionClosePreviewFullCloseBoxRO.preview.copy(
          enabled = false,
        ),
        onClick = {},
      )
      PositionClosePreviewFullCloseBox(
        ro = PositionClosePreviewFullCloseBoxRO.preview.copy(
          enabled = false,
          positionType = PositionType.Launch,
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
      // Any change to the mapping from items to this RO shows up in these two boxes.
      PositionClosePreviewFullCloseBox(
        ro = mockPositionItemVO.positionClosePreviewFullCloseBoxRO(),
        onClick = {},
      )
      PositionClosePreviewFullCloseBox(
        ro = mockAirdropItemVO.positionClosePreviewFullCloseBoxRO(),
        onClick = {},
      )
    }
  }
}
