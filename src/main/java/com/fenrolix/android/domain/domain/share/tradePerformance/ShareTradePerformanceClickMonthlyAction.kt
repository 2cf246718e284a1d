/*
 * Data-free object action; the same single instance serves every dispatch.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

object ShareTradePerformanceClickMonthlyAction : ShareTradePerformanceAction()
