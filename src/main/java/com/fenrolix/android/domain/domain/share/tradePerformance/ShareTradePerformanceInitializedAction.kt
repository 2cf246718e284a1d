/*
 * Carries the loaded ShareTradePerformanceVO; as a data class, two instances holding equal values
 * compare equal.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceVO

data class ShareTradePerformanceInitializedAction(
    val shareTradePerformanceVO: ShareTradePerformanceVO
) : ShareTradePerformanceAction()
