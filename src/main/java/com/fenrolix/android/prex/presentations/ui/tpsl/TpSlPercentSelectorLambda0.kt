/*
 * Turns each incoming Float into a call to TpSlPercentSelectorLambda.updatePercent. It passes that
 * Float as setPercent, along with the stored callback and the value fixed at construction.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

internal class TpSlPercentSelectorLambda0(
  private val onValueChange: (Float) -> Unit,
  private val value: Float,
) : (Float) -> Unit {
  override fun invoke(p1: Float) {
    TpSlPercentSelectorLambda.updatePercent(
      onValueChange = onValueChange,
      value = value,
      setPercent = p1
    )
  }
}
