/*
 * Bundles the display values for one ranking and PnL card, with referral text, link and a QR
 * generator, into an immutable value; a shared empty instance covers the state before real values
 * exist.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance

import android.graphics.Bitmap
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.core.ext.PnlStatus

/**
 * The QR field is a function taking a pixel size, so equality between two instances compares that
 * function by reference, not by the image it produces.
 */
data class ShareMyLeaderBoardRO(
    val selectedIntervalType: IntervalType,
    val showPlaceHolder: Boolean,
    val updatedTimeTitle: String,
    val ranking: String,
    val pnl: String,
    val pnlStatus: PnlStatus,
    val utcTimeText: String,
    val earnApr: String,
    val referralCodeText: String,
    val referralShareUrl: String,
    val qrCodeGenerator: (size: Int) -> Bitmap?,
) {

    companion object {
        /**
         * Built once on first access; it shows the placeholder, leaves every text blank, and its
         * generator returns null for any size.
         */
        val empty: ShareMyLeaderBoardRO by lazy {
            ShareMyLeaderBoardRO(
                selectedIntervalType = IntervalType.WEEKLY,
                showPlaceHolder = true,
                updatedTimeTitle = "",
                ranking = "",
                pnl = "",
                pnlStatus = PnlStatus.ZERO,
                utcTimeText = "",
                earnApr = "",
                referralCodeText = "",
                referralShareUrl = "",
                qrCodeGenerator = { _ -> null },
            )
        }
    }
}
