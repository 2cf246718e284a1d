/*
 * Captures a modifier, form data, a view model and a condition, then calls ConversionFormInputs
 * with them when given a composer and an int flag.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionViewModel

internal class ConversionFormPageLambda13(private val modifier: Modifier, private val ro: ConversionFormRO, private val model: ConversionViewModel, private val condition: Int) :
  Function2<Composer?, Int?, Unit> {
  /**
   * ro is passed as formData and model as viewModel; a null p2 throws at the !! before
   * ConversionFormInputs runs.
   */
  override fun invoke(p1: Composer?, p2: Int?) =
    ConversionFormInputs(modifier = modifier, formData = ro, viewModel = model, condition = condition,
      composer = p1, changed = p2!!)
}
