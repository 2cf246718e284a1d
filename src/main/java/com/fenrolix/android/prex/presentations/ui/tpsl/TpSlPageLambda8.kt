/*
 * Captures a modifier, a label, an index, a user action, composable content and two changed ints.
 * When invoked with a Composer and an Int, it calls tpSlPageLambda8 with all of them.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TpSlPageLambda8(
  private val modifier: Modifier,
  private val label: String,
  private val index: Int,
  private val action: TpSlUserAction,
  private val content: @Composable () -> Unit,
  private val changed: Int,
  private val changed1: Int,
) : (Composer, Int) -> Unit {
  /**
   * The content lambda is passed along as a value, not called here, so the forwarded function
   * decides when it runs.
   */
  override fun invoke(p1: Composer, p2: Int) {
    tpSlPageLambda8(
      modifier = modifier,
      label = label,
      index = index,
      action = action,
      content = content,
      changed = changed,
      changed1 = changed1,
      composer = p1,
      force = p2
    )
  }
}
