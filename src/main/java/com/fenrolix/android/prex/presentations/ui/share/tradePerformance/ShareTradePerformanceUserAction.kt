/*
 * Receives user input from the share view: ROI or PNL toggles, weekly or monthly choices, and
 * sharing or downloading a bitmap.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance

import android.graphics.Bitmap

interface ShareTradePerformanceUserAction {
    fun onClickROIBtn()
    fun onClickPNLBtn()
    fun onClickShareBtn(bitmap: Bitmap)
    fun onClickDownloadBtn(bitmap: Bitmap)

    fun onClickWeekly()

    fun onClickMonthly()
}
