/*
 * Action that carries a single ShareMyLeaderBoardVO as a ShareTradePerformanceAction subtype.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareMyLeaderBoardVO

data class ShareMyLeaderBoardInitializedAction(
  val shareMyLeaderBoardVO: ShareMyLeaderBoardVO,
) : ShareTradePerformanceAction()
