/*
 * Holds two badge slot lambdas, one for PrexBadgeScope content and one for a PnL ranking badge.
 */
package com.fenrolix.core.component

import androidx.compose.runtime.Composable

object BadgeComposables {
  internal val lambda1: @Composable PrexBadgeScope.(@Composable PrexBadgeScope.() -> Unit) -> Unit = { content ->
    content()
  }
  /**
   * Shows nothing when 1.pnLRanking() returns null.
   */
  internal val lambda2: @Composable () -> Unit = {
    1.pnLRanking()?.let { pnlRanking ->
      PnLRankingBadge(pnlRanking)
    }
  }
}
