/*
 * Shows a full-width bottom sheet for leverage-adjustment information, drawn on the level-1
 * background with 16dp side and 28dp vertical padding. The caller's modifier comes first in the
 * chain, so any padding it adds falls outside the background.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AdjustLeverageInfoSheet(
  modifier: Modifier = Modifier
) {
  CommonBottomSheetView(
    modifier = modifier
      .fillMaxWidth()
      .background(PrexTheme.fdsColor.bgDefaultLevel1)
      .padding(horizontal = 16.dp, vertical = 28.dp)
  ) {

  }
}
