/*
 * Holds the percent row's inputs, among them the selected percent, the enabled state, the user
 * action and an amount-string function, then calls ConversionFormPercentRow with a composer and
 * changed flags.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ConversionFormPageLambda22(private val modifier: Modifier, private val selectedPercent: Float, private val enabled: Boolean, private val action: ConversionFormUserAction, private val getAmountString: Function2<Long?, Long?, String?>, private val flags: Int, private val condition: Int) :
  Function2<Composer?, Int?, Unit> {
  /**
   * The fixed flags feed changed1 and the call-time p2 feeds changed; a null p2 throws
   * NullPointerException at !!.
   */
  override fun invoke(p1: Composer?, p2: Int?) =
    ConversionFormPercentRow(modifier = modifier, selectedPercent = selectedPercent, enabled = enabled, userAction = action,
      getAmountString = getAmountString, composer = p1, changed = p2!!, changed1 = flags, condition = condition)
}
