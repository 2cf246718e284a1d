/*
 * Starts the flow with an argument of the sealed ShareTradePerformanceNavArgument type.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

data class ShareTradePerformanceInitAction(
    val argument: ShareTradePerformanceNavArgument
) : ShareTradePerformanceAction()
