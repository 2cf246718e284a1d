/*
 * Bundles a title, enabled flag, a Boolean MutableState, PnlDisplayType options, a label and three
 * callbacks (click, select, text change) with a changed int. It passes them all to tpSlPageLambda4
 * on invoke.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class TpSlPageLambda4(
  private val title: String,
  private val isEnabled: Boolean,
  private val state: MutableState<Boolean>,
  private val options: List<PnlDisplayType>,
  private val label: String,
  private val onClick: () -> Unit,
  private val onSelect: (PnlDisplayType) -> Unit,
  private val onChange: (String) -> Unit,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  /**
   * The MutableState is held by reference, so every invocation works on the same state object
   * rather than on a snapshot of its value.
   */
  override fun invoke(p1: Composer, p2: Int) {
    tpSlPageLambda4(
      title = title,
      isEnabled = isEnabled,
      state = state,
      options = options,
      label = label,
      onClick = onClick,
      onSelect = onSelect,
      onChange = onChange,
      changed = changed,
      composer = p1,
      force = p2
    )
  }
}
