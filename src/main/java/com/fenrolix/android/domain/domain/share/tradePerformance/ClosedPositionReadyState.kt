/*
 * Ready state that holds trade-performance data for a closed position.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceVO

data class ClosedPositionReadyState(val shareTradePerformanceVO: ShareTradePerformanceVO) : ShareTradePerformanceState()
