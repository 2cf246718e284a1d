/*
 * Like the download action, it holds an image and file name, plus a referral URL string.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

data class ShareTradePerformanceClickShareAction(
    val bitmap: Any,
    val fileName: String,
    val referralShareUrl: String
) : ShareTradePerformanceAction()
