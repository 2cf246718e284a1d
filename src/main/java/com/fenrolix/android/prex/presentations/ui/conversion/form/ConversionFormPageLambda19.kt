/*
 * Stores the arguments for ConversionFormButtonColumn, including the two step ints, and repeats
 * that call when given a composer and changed flags.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ConversionFormPageLambda19(private val modifier: Modifier, private val ro: ConversionFormRO, private val action: ConversionFormUserAction, private val enableStep: Int, private val sheetRequestStep: Int) :
  Function2<Composer?, Int?, Unit> {
  /**
   * enableStep and sheetRequestStep are passed on unchanged by name; a null p2 throws at !!.
   */
  override fun invoke(p1: Composer?, p2: Int?) =
    ConversionFormButtonColumn(modifier = modifier, formData = ro, userAction = action, enableStep = enableStep,
      sheetRequestStep = sheetRequestStep, composer = p1, changed = p2!!)
}
