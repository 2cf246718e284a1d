/*
 * Captures a modifier, a TpSlRO, a user action and two changed ints at construction. Invoking it
 * with a Composer and an Int passes all of them to tpSlPageLambda10, with the Int going in as
 * force.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TpSlPageLambda10(
  private val modifier: Modifier,
  private val ro: TpSlRO,
  private val action: TpSlUserAction,
  private val changed: Int,
  private val changed1: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    tpSlPageLambda10(
      modifier = modifier,
      ro = ro,
      action = action,
      changed = changed,
      changed1 = changed1,
      composer = p1,
      force = p2
    )
  }
}
