/*
 * Action that carries the spot trade performance view object as a ShareTradePerformanceAction
 * subtype.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareSpotTradePerformanceVO

data class ShareSpotTradePerformanceInitializedAction(
    val shareSpotTradePerformanceVO: ShareSpotTradePerformanceVO
): ShareTradePerformanceAction()
