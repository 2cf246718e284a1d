/*
 * Single fieldless state object, one subtype of ShareTradePerformanceState.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

object ShareTradePerformanceInitState : ShareTradePerformanceState()
