/*
 * Captures a TpSlViewModel and a changed int, then forwards both with the given Composer and Int
 * (as force) to tpSlPageLambda24.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composer

internal class TpSlPageLambda24(
  private val model: TpSlViewModel,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    tpSlPageLambda24(
      model = model,
      changed = changed,
      composer = p1,
      force = p2
    )
  }
}
