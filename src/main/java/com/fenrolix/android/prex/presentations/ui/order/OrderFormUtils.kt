/*
 * Sizes the order form from the usable screen height, which is the display height minus the status
 * bar, converted through DisplayUtils.toDp. Above 667 the form uses the regular bottom-sheet
 * height and sets no minimum chart height. At 667 or below it uses the small-screen sheet height
 * and Constants.defaultChartSize. Both functions share this cutoff, so they switch together.
 */
package com.fenrolix.android.prex.presentations.ui.order

import android.content.Context

import androidx.compose.ui.unit.Dp

import com.fenrolix.core.Constants
import com.fenrolix.core.DisplayUtils
import com.fenrolix.order.presentation.form.OrderFormPageConstants
import com.fenrolix.util.PrexLog

/**
 * The height is measured afresh on every call and is not cached.
 */
fun Context.pureContentHeight(): Float {
    return with(DisplayUtils) { (getDisplaySize(this@pureContentHeight).height - this@pureContentHeight.getStatusBarHeight()).toDp(this@pureContentHeight) }
}

fun Context.minBottomSheetHeight(): Dp {
    val pureContentHeight = pureContentHeight()
    // The comparison is strict, so a height of exactly 667 counts as a small screen.
    val minBottomSheetHeight =
        if (pureContentHeight > 667f) OrderFormPageConstants.bottomSheetHeight else OrderFormPageConstants.bottomSheetHeightForSmallScreen
    PrexLog.v("minInputFieldsHeight: $pureContentHeight minBottomSheetHeight: $minBottomSheetHeight")
    return minBottomSheetHeight
}

fun Context.minChartHeight(): Dp? {
    val pureContentHeight = pureContentHeight()
    val minChartHeight =
        if (pureContentHeight > 667f) null else Constants.defaultChartSize
    PrexLog.v("displayHeight: $pureContentHeight minChartHeight: $minChartHeight")
    return minChartHeight
}
