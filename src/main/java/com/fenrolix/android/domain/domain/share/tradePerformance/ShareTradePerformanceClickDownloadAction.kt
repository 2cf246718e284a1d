/*
 * Holds the image and file name that the download transformer passes to saveImage.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

data class ShareTradePerformanceClickDownloadAction(
    val bitmap: Any,
    val fileName: String,
) : ShareTradePerformanceAction()
