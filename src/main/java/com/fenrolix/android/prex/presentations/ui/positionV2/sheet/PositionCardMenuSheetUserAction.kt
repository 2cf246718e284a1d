/*
 * Callbacks for the position card menu sheet, one per menu entry, plus the handlers that the
 * nested fund and leverage sheets raise.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

interface PositionCardMenuSheetUserAction {
  fun onClickStopLoss()
  fun onClickTakeProfit()
  fun onClickAddPosition()
  fun onClickAdjustFunds()
  fun onClickAdjustLeverage()

  val adjustFundsSheetUserAction: PositionAdjustFundsSheetUserAction
  val adjustLeverageUserAction: PositionAdjustLeverageSheetUserAction
}
