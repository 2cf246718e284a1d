/*
 * Callbacks from a leverage-adjust sheet: shown, dismissed, and confirmed with the chosen
 * PrexNumber leverage.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface PositionAdjustLeverageSheetUserAction {
  fun onSheetVisible()
  fun onSheetDismiss()
  fun onClickConfirm(newLeverage: PrexNumber)
}
