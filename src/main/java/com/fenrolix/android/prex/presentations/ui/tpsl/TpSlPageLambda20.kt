/*
 * Keeps a TpSlRO, a user action, a modifier and two changed ints. When invoked with a Composer and
 * an Int, it forwards them all to tpSlPageLambda20, with the Int as force.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TpSlPageLambda20(
  private val ro: TpSlRO,
  private val action: TpSlUserAction,
  private val modifier: Modifier,
  private val changed: Int,
  private val changed1: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    tpSlPageLambda20(
      ro = ro,
      action = action,
      modifier = modifier,
      changed = changed,
      changed1 = changed1,
      composer = p1,
      force = p2
    )
  }
}
