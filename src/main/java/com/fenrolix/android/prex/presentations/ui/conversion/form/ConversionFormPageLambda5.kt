/*
 * Captures what ConversionFormSheet needs, including the label, the isTo switch, the step, the
 * amount parser, the dismiss callback and a composable searchValue slot, then calls it again with
 * a given composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ConversionFormPageLambda5(private val modifier: Modifier, private val label: String, private val isTo: Boolean, private val step: Int, private val getAmountLong: Function1<String, Long?>, private val onDismissRequest: () -> Unit, private val searchValue: Function2<Composer, Int, Unit>, private val flags: Int, private val condition: Int) :
  Function2<Composer?, Int?, Unit> {
  /**
   * searchValue is passed on as a composable taking a composer and an int; flags become changed1
   * and p2 becomes changed, and p2 must be non-null.
   */
  override fun invoke(p1: Composer?, p2: Int?) =
    ConversionFormSheet(modifier = modifier, label = label, isTo = isTo, step = step, getAmountLong = getAmountLong,
      onDismissRequest = onDismissRequest, searchValue = searchValue, composer = p1, changed = p2!!,
      changed1 = flags, condition = condition)
}
