/*
 * Shows the form's source currency name as strong medium text, with a modifier built by taid from
 * ConversionAID.convertFromTicker of the same name.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionAID
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

internal class ConversionFormInputFromTickerItem(private val ro: ConversionFormRO) {
  @Composable
  operator fun invoke(rowScope: RowScope) {
    // Text and modifier both read ro.fromCurrencyName, so the displayed name and its taid value
    // always match.
    PrexText(text = ro.fromCurrencyName,
      modifier = Modifier.taid(ConversionAID.convertFromTicker(ro.fromCurrencyName)),
      style = PrexTheme.typeScale.textStrongM)
  }
}
