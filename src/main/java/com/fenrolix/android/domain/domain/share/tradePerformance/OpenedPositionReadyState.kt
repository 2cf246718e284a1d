/*
 * Ready state that holds trade-performance data for an opened position.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceVO

data class OpenedPositionReadyState(val shareTradePerformanceVO: ShareTradePerformanceVO) : ShareTradePerformanceState()
