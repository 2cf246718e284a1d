/*
 * Adapts an Int callback to totalPnlDailyChartLambda1, passing it the shared isShowSkeleton state
 * together with the received Int.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.runtime.MutableState

class TotalPnlDailyChartCardLambda1(val isShowSkeleton: MutableState<Boolean>) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        return TotalPnlDailyChartCardContentLambda.totalPnlDailyChartLambda1(isShowSkeleton, it)
    }
}
