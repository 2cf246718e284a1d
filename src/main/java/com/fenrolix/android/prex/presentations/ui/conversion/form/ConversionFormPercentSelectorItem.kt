/*
 * Renders one option in a row of percent selectors and marks it selected when it equals the form's
 * current percent. Picking it reports the percent to the user action, clears keyboard focus and
 * then records PERCENT as the edited amount type in the shared currentFocus state.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionAID
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorStyle
import com.fenrolix.core.ext.taid

internal class ConversionFormPercentSelectorItem(private val selectedPercent: Float, private val userAction: ConversionFormUserAction, private val focusManager: FocusManager, private val currentFocus: MutableState<ConversionFormAmountEditedTypePresentation>) {
  @Composable
  operator fun invoke(rowScope: RowScope, percent: Float, style: PrexPercentSelectorStyle) {
    // The check is exact float equality: 25f against a selected 25f selects the item, while
    // 24.999f would not.
    val selected = percent == selectedPercent
    // The click lambda is remembered with userAction, focusManager and currentFocus as keys, so it
    // is rebuilt only when one of them changes. The label formatter is remembered once and
    // truncates the value, so 25.7f shows as 25%.
    rowScope.PrexPercentSelectorItem(
      Modifier.taid(ConversionAID.convertPercent(percent)), selected, percent, remember(
        userAction,
        focusManager,
        currentFocus){
        { percent: Float ->
          userAction.onPercentSelected(percent)
          // Focus is cleared only after the selection has been reported, so any focused field
          // loses focus once the new percent is set.
          focusManager.clearFocus()
          // Writing to the shared MutableState marks percent as the latest input type and triggers
          // recomposition of the code that reads currentFocus.
          currentFocus.value = ConversionFormAmountEditedTypePresentation.PERCENT

        }
      },
      style, format = remember { { it: Float -> "${it.toInt()}%" } })
  }
}
