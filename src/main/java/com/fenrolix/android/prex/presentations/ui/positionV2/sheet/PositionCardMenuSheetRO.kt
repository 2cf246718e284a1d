/*
 * Immutable render state for a position card's menu sheet, holding trading-pause and add-position
 * flags plus the states of its nested fund and leverage sheets.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

data class PositionCardMenuSheetRO(
  val isTradingPaused: Boolean,
  val isAddPositionEnabled: Boolean,
  val positionAdjustFundSheetRO: PositionAdjustFundSheetRO,
  val positionAdjustLeverageSheetRO: PositionAdjustLeverageSheetRO,
) {
  companion object {
    /**
     * Default state: not paused, adding disabled, both nested sheets empty.
     */
    val empty = PositionCardMenuSheetRO(
      isTradingPaused = false,
      isAddPositionEnabled = false,
      positionAdjustFundSheetRO = PositionAdjustFundSheetRO.empty,
      positionAdjustLeverageSheetRO = PositionAdjustLeverageSheetRO.empty
    )

    /**
     * Preview sample that enables adding and fills only the fund sheet.
     */
    internal val preview = PositionCardMenuSheetRO(
      isTradingPaused = false,
      isAddPositionEnabled = true,
      positionAdjustFundSheetRO = PositionAdjustFundSheetRO.preview,
      positionAdjustLeverageSheetRO = PositionAdjustLeverageSheetRO.empty
    )
  }
}
