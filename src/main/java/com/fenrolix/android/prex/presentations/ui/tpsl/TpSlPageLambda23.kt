/*
 * Holds a title, subtitle, value, position side, unit and a changed int. Each invocation with a
 * Composer and an Int hands these to tpSlPageLambda23, with the Int passed as force.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composer
import com.fenrolix.core.ext.PositionDisplaySide

internal class TpSlPageLambda23(
  private val title: String,
  private val subtitle: String,
  private val value: String,
  private val side: PositionDisplaySide,
  private val unit: String,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    tpSlPageLambda23(
      title = title,
      subtitle = subtitle,
      value = value,
      side = side,
      unit = unit,
      changed = changed,
      composer = p1,
      force = p2
    )
  }
}
