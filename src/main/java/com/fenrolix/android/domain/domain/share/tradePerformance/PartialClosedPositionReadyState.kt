/*
 * Ready state for a partly closed position, wrapping the same type as the opened and closed
 * states.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceVO

data class PartialClosedPositionReadyState(val shareTradePerformanceVO: ShareTradePerformanceVO) : ShareTradePerformanceState()
