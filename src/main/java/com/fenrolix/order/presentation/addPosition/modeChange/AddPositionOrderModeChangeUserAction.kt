package com.fenrolix.order.presentation.addPosition.modeChange

/**
 * Actions behind the add-position order mode button. sheetAction serves the sheet it opens.
 */
interface AddPositionOrderModeChangeUserAction {
  val sheetAction: OrderModeChangeSheetUserAction

  fun onClickButton()
}
