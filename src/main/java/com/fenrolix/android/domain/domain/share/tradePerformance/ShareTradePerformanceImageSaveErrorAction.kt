/*
 * Emitted by the download transformer when saving the image throws.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

object ShareTradePerformanceImageSaveErrorAction : ShareTradePerformanceAction()
