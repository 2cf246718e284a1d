/*
 * Wraps a function that takes a Modifier, together with a changed int. Invoking it with a Composer
 * and an Int forwards everything to tpSlPageLambda21, with the Int as force.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TpSlPageLambda21(
  private val function: (Modifier) -> Unit,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    tpSlPageLambda21(
      function = function,
      changed = changed,
      composer = p1,
      force = p2
    )
  }
}
