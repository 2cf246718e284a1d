/*
 * Sealed, so all implementations must sit in this package and module, which lets when checks over
 * it be exhaustive.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

sealed interface ShareTradePerformanceNavArgument
