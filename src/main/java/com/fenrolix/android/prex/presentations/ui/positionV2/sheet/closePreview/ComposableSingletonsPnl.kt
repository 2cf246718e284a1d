/*
 * Holds one composable lambda that stacks three PnL previews in a column spaced 24 dp apart,
 * varying the RO through copy and the width through a modifier.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.ext.PnlStatus

internal object ComposableSingletonsPnl {
  val lambda1: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.spacedBy(24.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      PositionClosePreviewPnl(
        ro = PositionClosePreviewPnlRO.preview,
      )
      // Sets the amount, the percent and both PnL status fields together to MINUS values, so the
      // loss case shows with matching figures and statuses.
      PositionClosePreviewPnl(
        ro = PositionClosePreviewPnlRO.preview.copy(
          absUnrealizedPnl = "0.215346",
          absUnrealisedPnlPercent = "1.82%",
          unrealizePnlStatus = PnlStatus.MINUS,
          unrealizePnlPercentStatus = PnlStatus.MINUS,
        ),
      )
      // Same RO as the first preview, limited to a 250 dp width to show the layout when space is
      // narrow.
      PositionClosePreviewPnl(
        modifier = Modifier.width(250.dp),
        ro = PositionClosePreviewPnlRO.preview,
      )
    }
  }
}
