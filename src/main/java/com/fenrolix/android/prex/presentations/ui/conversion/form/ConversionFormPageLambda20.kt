/*
 * Captures the rate, both currency names and a condition, then calls ConversionFormTicker with
 * them each time it is invoked.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.runtime.Composer

internal class ConversionFormPageLambda20(private val rate: String, private val fromCurrencyName: String, private val toCurrencyName: String, private val condition: Int) :
  Function2<Composer?, Int?, Unit> {
  /**
   * p2 becomes changed after !!, which throws on null; condition is passed last by name.
   */
  override fun invoke(p1: Composer?, p2: Int?) =
    ConversionFormTicker(rate = rate, fromCurrencyName = fromCurrencyName, toCurrencyName = toCurrencyName, composer = p1, changed = p2!!,
      condition = condition)
}
