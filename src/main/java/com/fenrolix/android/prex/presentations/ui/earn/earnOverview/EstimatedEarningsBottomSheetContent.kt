/*
 * Wraps a tooltip model as a composable function object that renders the estimated daily earnings
 * bottom sheet using only the model's title and description.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composable

import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet

private class EstimatedEarningsBottomSheetContent(
   private val estimatedEarningsToolTipBottomSheet: BottomSheet
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EstDailyEarningsBottomSheet(
            title = estimatedEarningsToolTipBottomSheet.title,
            description = estimatedEarningsToolTipBottomSheet.description
        )
    }
}
