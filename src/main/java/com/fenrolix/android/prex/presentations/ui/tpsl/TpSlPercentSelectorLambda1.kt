/*
 * Forwards each Float it receives to TpSlPercentSelectorLambda.handleSliderPercent and holds no
 * state.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

internal class TpSlPercentSelectorLambda1 : (Float) -> Unit {
  override fun invoke(p1: Float) {
    TpSlPercentSelectorLambda.handleSliderPercent(sliderPercent = p1)
  }
}
