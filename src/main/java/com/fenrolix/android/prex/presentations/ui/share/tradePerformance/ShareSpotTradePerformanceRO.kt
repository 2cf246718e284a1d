/*
 * Holds ready-to-show values for sharing a spot trade's performance: symbol name and icon, entry
 * and current or close price, PnL or ROI title and text with its PnlStatus, which of PnL or ROI is
 * selected, referral code and link, and an APR string. Most values are preformatted strings, so
 * the UI just displays them. A QR bitmap is produced lazily by calling qrCodeGenerator.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance

import android.graphics.Bitmap
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceSelectedType
import com.fenrolix.core.ext.PnlStatus

/**
 * qrCodeGenerator maps an Int to a Bitmap and may return null, so callers must handle a missing
 * image.
 */
data class ShareSpotTradePerformanceRO(
    val showPlaceHolder: Boolean,
    val isSpotOnlyRegulation: Boolean,
    val symbolNameShort: String,
    val symbolIconUrl: String,
    val entryPrice: String,
    val currentClosePriceTitle: String,
    val currentClosePriceValueText: String,
    val pnlStatus: PnlStatus,
    val roiPnlTitle: String,
    val roiPnlValueText: String,
    val selectedType: ShareTradePerformanceSelectedType,
    val referralCodeText: String,
    val referralShareUrl: String,
    val earnApr: String,
    val qrCodeGenerator: (Int) -> Bitmap?,
) {
    companion object {
        /**
         * Every text field is blank, the status is ZERO, PNL is selected, the placeholder is off,
         * and the generator always returns null.
         */
        fun empty(): ShareSpotTradePerformanceRO {
            return ShareSpotTradePerformanceRO(
                showPlaceHolder = false,
                isSpotOnlyRegulation = false,
                symbolNameShort = "",
                symbolIconUrl = "",
                entryPrice = "",
                currentClosePriceTitle = "",
                currentClosePriceValueText = "",
                pnlStatus = PnlStatus.ZERO,
                roiPnlTitle = "",
                roiPnlValueText = "",
                selectedType = ShareTradePerformanceSelectedType.PNL,
                referralCodeText = "",
                referralShareUrl = "",
                earnApr = "",
                qrCodeGenerator = { _ -> null },
            )
        }
    }
}
