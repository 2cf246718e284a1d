/*
 * Anchors a chart child directly below chartRef, spanning chartRef's horizontal extent and
 * reaching down to the parent's bottom, with the width filling those links and the height wrapping
 * its content.
 */
package com.fenrolix.core.component.chart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BarChartLayoutConstraints(
  private val chartRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      start.linkTo(chartRef.start)
      top.linkTo(chartRef.bottom)
      end.linkTo(chartRef.end)
      bottom.linkTo(parent.bottom)
      width = Dimension.fillToConstraints
      height = Dimension.wrapContent
    }
  }
}
