/*
 * Carries no data; being an object, every dispatch reuses one instance.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

object ShareTradePerformanceClearAction : ShareTradePerformanceAction()
