/*
 * Holds an enabled flag, a position side, a page category, a user action, a modifier and a changed
 * int, all fixed at construction. Each call with a Composer and an Int runs tpSlPageLambda15 with
 * those values, and the Int becomes force.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.core.ext.PositionDisplaySide

internal class TpSlPageLambda15(
  private val isEnabled: Boolean,
  private val side: PositionDisplaySide,
  private val category: TpSlPageCategory,
  private val action: TpSlUserAction,
  private val modifier: Modifier,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  /**
   * Only the Composer and force differ from one call to the next. Every other argument is the same
   * captured value each time.
   */
  override fun invoke(p1: Composer, p2: Int) {
    tpSlPageLambda15(
      isEnabled = isEnabled,
      side = side,
      category = category,
      action = action,
      modifier = modifier,
      changed = changed,
      composer = p1,
      force = p2
    )
  }
}
