/*
 * Ready state for a holding, which wraps the spot-specific trade-performance type.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareSpotTradePerformanceVO

data class HoldingReadyState(val shareSpotTradePerformanceVO: ShareSpotTradePerformanceVO) : ShareTradePerformanceState()
