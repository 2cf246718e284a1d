/*
 * Holds the preformatted text, flags and enum states for a trade performance share view as one
 * immutable value, and empty() supplies a blank instance. The QR image alone is built on demand by
 * a function given the wanted pixel size.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance

import android.graphics.Bitmap
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceSelectedType
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PositionDisplaySide

/**
 * Equality and copy() cover every field, including the qrCodeGenerator function object.
 */
data class ShareTradePerformanceRO(
    val showPlaceHolder: Boolean,
    val symbolNameShort: String,
    val symbolIconUrl: String,
    val entryPrice: String,
    val currentClosePriceTitle: String,
    val currentClosePriceValueText: String,
    val positionDisplaySide: PositionDisplaySide,
    val leverageText: String,
    val isPartialClose: Boolean,
    val pnlStatus: PnlStatus,
    val roiPnlTitle: String,
    val roiPnlValueText: String,
    val selectedType: ShareTradePerformanceSelectedType,
    val referralCodeText: String,
    val referralShareUrl: String,
    val qrCodeGenerator: (size: Int) -> Bitmap?,
    val pnlRank: String,
    val pnlRankVisible: Boolean,
    val earnApr: String,
) {
    companion object {
        /**
         * Each call returns a fresh blank value: all strings empty, both flags false, side None,
         * status ZERO, type PNL, and a QR generator that returns null for any size.
         */
        fun empty() = ShareTradePerformanceRO(
            showPlaceHolder = false,
            symbolNameShort = "",
            symbolIconUrl = "",
            entryPrice = "",
            currentClosePriceTitle = "",
            currentClosePriceValueText = "",
            positionDisplaySide = PositionDisplaySide.None,
            leverageText = "",
            isPartialClose = false,
            pnlStatus = PnlStatus.ZERO,
            roiPnlTitle = "",
            roiPnlValueText = "",
            selectedType = ShareTradePerformanceSelectedType.PNL,
            referralCodeText = "",
            referralShareUrl = "",
            qrCodeGenerator = { null },
            pnlRank = "",
            pnlRankVisible = false,
            earnApr = "",
        )
    }
}
