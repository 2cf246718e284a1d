/*
 * Shows the form's target currency name as strong medium text, with a modifier built by taid from
 * ConversionAID.convertToTicker of the same name.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionAID
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

internal class ConversionFormInputToTickerItem(private val ro: ConversionFormRO) {
  @Composable
  operator fun invoke(rowScope: RowScope) {
    // Text and modifier both read ro.toCurrencyName, so the displayed name and its taid value
    // always match.
    PrexText(text = ro.toCurrencyName,
      modifier = Modifier.taid(ConversionAID.convertToTicker(ro.toCurrencyName)),
      style = PrexTheme.typeScale.textStrongM)
  }
}
