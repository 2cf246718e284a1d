/*
 * Pairs an x-axis label with its y value; empty has an empty label and zero.
 */
package com.fenrolix.core.component.chart

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ChartData(val xValue: String, val yValue: PrexNumber) {
  companion object {
    val empty: ChartData = ChartData(xValue = "",  yValue = PrexNumber.ZERO )
  }

}
