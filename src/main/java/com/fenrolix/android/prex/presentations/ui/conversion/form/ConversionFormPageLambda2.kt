/*
 * Keeps the title section's modifier, button text, both callbacks and two int values, then calls
 * ConversionFormTitleSection again with a supplied composer and changed flags.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ConversionFormPageLambda2(private val modifier: Modifier, private val buttonText: String, private val onCustomConversionButtonClick: Function3<Function2<List<String>, Boolean, Unit>, Function1<Boolean, Unit>, (() -> Unit)?, Unit>, private val onBackPressed: () -> Unit, private val flags: Int, private val condition: Int) :
  Function2<Composer?, Int?, Unit> {
  /**
   * The stored flags go to changed1 and the call-time p2 goes to changed, so only the first flag
   * word varies between calls; p2 must not be null.
   */
  override fun invoke(p1: Composer?, p2: Int?) =
    ConversionFormTitleSection(modifier = modifier, buttonText = buttonText, onCustomConversionButtonClick = onCustomConversionButtonClick, onBackPressed = onBackPressed, composer = p1, changed = p2!!,
      changed1 = flags, condition = condition)
}
