/*
 * Stores a title, click and long-click callbacks, a modifier and two changed ints.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TpSlPageLambda16(
  private val title: String,
  private val onClick: () -> Unit,
  private val onLongClick: () -> Unit,
  private val modifier: Modifier,
  private val changed: Int,
  private val changed1: Int,
) : (Composer, Int) -> Unit {
  /**
   * Each call passes the stored values, the given Composer and the Int as force to
   * tpSlPageLambda16. The callbacks are passed through as the stored function objects, not invoked
   * here.
   */
  override fun invoke(p1: Composer, p2: Int) {
    tpSlPageLambda16(
      title = title,
      onClick = onClick,
      onLongClick = onLongClick,
      modifier = modifier,
      changed = changed,
      changed1 = changed1,
      composer = p1,
      force = p2
    )
  }
}
