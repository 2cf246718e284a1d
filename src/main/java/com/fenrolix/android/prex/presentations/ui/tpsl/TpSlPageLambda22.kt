/*
 * Captures the data for one labelled value entry at construction: label, enabled flag, subtitle,
 * value, PnL status and unit, plus a click callback, a modifier and two changed ints.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.PnlStatus

internal class TpSlPageLambda22(
  private val label: String,
  private val isEnabled: Boolean,
  private val subtitle: String,
  private val value: String,
  private val status: PnlStatus,
  private val unit: String,
  private val onClick: () -> Unit,
  private val modifier: Modifier,
  private val changed: Int,
  private val changed1: Int,
) : (Composer, Int) -> Unit {
  /**
   * Every captured field goes to tpSlPageLambda22 unchanged. The Composer and the Int supplied at
   * call time are added, and the Int is passed as force.
   */
  override fun invoke(p1: Composer, p2: Int) {
    tpSlPageLambda22(
      label = label,
      isEnabled = isEnabled,
      subtitle = subtitle,
      value = value,
      status = status,
      unit = unit,
      onClick = onClick,
      modifier = modifier,
      changed = changed,
      changed1 = changed1,
      composer = p1,
      force = p2
    )
  }
}
