/*
 * Holds a view model and a condition int so that ConversionFormPageContent can be called again as
 * a function of composer and changed flags.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionViewModel

internal class ConversionFormPageLambda12(private val model: ConversionViewModel, private val condition: Int) :
  Function2<Composer?, Int?, Unit> {
  /**
   * p2 must be non-null, because the !! throws NullPointerException otherwise.
   */
  override fun invoke(p1: Composer?, p2: Int?) =
    ConversionFormPageContent(model = model, condition = condition, composer = p1,
      changed = p2!!)
}
