/*
 * State that holds the leaderboard share view object once it is ready.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareMyLeaderBoardVO

data class ShareMyLeaderBoardReadyState(
    val shareMyLeaderBoardVO: ShareMyLeaderBoardVO,
): ShareTradePerformanceState()
