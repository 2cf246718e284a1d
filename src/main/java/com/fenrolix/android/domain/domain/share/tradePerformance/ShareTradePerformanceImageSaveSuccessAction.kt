/*
 * Emitted by the download transformer once saveImage returns without throwing.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

object ShareTradePerformanceImageSaveSuccessAction : ShareTradePerformanceAction()
