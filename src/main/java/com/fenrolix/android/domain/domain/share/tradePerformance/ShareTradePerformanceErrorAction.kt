/*
 * Error signal whose isInitializeError flag defaults to false, as in the download transformer's
 * fallback.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

data class ShareTradePerformanceErrorAction(val isInitializeError: Boolean = false) : ShareTradePerformanceAction()
